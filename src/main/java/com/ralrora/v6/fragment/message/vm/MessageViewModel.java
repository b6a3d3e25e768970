/*
 * Exposes a status value and a lazily created message list as LiveData for a message screen. It
 * also provides a factory that builds any AndroidViewModel by passing it the stored Application.
 */
package com.ralrora.v6.fragment.message.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class MessageViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> status;
    public MutableLiveData<List<String>> messages;

    public MessageViewModel(@NonNull Application application) {
        super(application);

        status = new MutableLiveData<>();
    }

    public MutableLiveData<List<String>> getMessages() {
        if (messages == null) {
            messages = new MutableLiveData<>();
        }
        return messages;
    }

    public void setMessages(List<String> messages) {
        if (this.messages == null) {
            this.messages = new MutableLiveData<>();
        }
        // setValue must run on the main thread, and observers receive the list object passed in
        // here, not a copy.
        this.messages.setValue(messages);
    }


    public @interface MessageStatusCode {
    }


    /**
     * Keeps the Application so it can be handed to every AndroidViewModel this factory creates.
     */
    public static class MessageViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public MessageViewModelFactory(@NonNull Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            // AndroidViewModel subclasses are built by reflection through their public
            // one-argument Application constructor. A missing constructor, or any exception thrown
            // inside it, is wrapped in a RuntimeException that names the class.
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            // Any other ViewModel class falls back to the parent factory, which needs a
            // no-argument constructor.
            return super.create(modelClass);

        }
    }
}
