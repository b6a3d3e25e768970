/*
 * Teaches Gson to read and write ResponseHolder subclasses as the bean they wrap. create finds the
 * bean type through dataTypeOf and borrows Gson's adapter for it. It then returns an adapter that
 * unwraps the holder on write and wraps the bean on read.
 */
package com.ralrora.v6.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ralrora.core.ui.widgets.adapter.ResponseHolder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lists of items (FeedItem, CommentItem, YayCreamItem ...) arrive as plain beans: the JSON object
 * is read as the holder's bean type and set as its data; writing writes the bean.
 */
public class ResponseHolderTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> holderClass = type.getRawType();
        // Returning null lets Gson try its other factories, both for any non-holder type and for
        // abstract holders that newInstance could not build.
        if (!ResponseHolder.class.isAssignableFrom(holderClass) || Modifier.isAbstract(holderClass.getModifiers())) {
            return null;
        }
        Type dataType = dataTypeOf(holderClass);
        TypeAdapter<Object> dataAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(dataType));
        return (TypeAdapter<T>) new TypeAdapter<ResponseHolder<Object>>() {
            @Override
            public void write(JsonWriter out, ResponseHolder<Object> holder) throws IOException {
                dataAdapter.write(out, holder == null ? null : holder.data);
            }

            @Override
            public ResponseHolder<Object> read(JsonReader in) throws IOException {
                Object data = dataAdapter.read(in);
                // A JSON null gives a null holder, not a holder with null data.
                if (data == null) {
                    return null;
                }
                try {
                    // The holder class needs an accessible no-argument constructor; otherwise the
                    // reflection failure reaches Gson as an IOException.
                    ResponseHolder<Object> holder = (ResponseHolder<Object>) holderClass.newInstance();
                    holder.data = data;
                    return holder;
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private static Type dataTypeOf(Class<?> holderClass) {
        Type type = holderClass.getGenericSuperclass();
        // Walks up the generic superclass chain until it meets ResponseHolder<X>. For a class
        // declared as extending ResponseHolder<FeedInfoBean>, the loop stops at once and gives
        // FeedInfoBean. For a subclass of that class, it first steps through the parent's own
        // generic superclass.
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ResponseHolder.class)) {
            type = (type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type)
                    .getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
