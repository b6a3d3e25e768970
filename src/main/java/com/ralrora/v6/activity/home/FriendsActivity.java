/*
 * Lets the user pick friends from the contact list, with a search box that filters the list. The
 * picks are returned as SelectFriendBean entries under "select_user". start launches the screen
 * through ActivityResultLauncher with request code 20001 and the given callback. FriendAdapter
 * draws each contact and, on tap, toggles its selection, adding or removing a bean in
 * selectedFriends. Confirm returns that list with result code 200002, while cancel closes without
 * setting a result. ContactStore is released when the activity is destroyed.
 */
package com.ralrora.v6.activity.home;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.im.adapter.ConversationViewFactory;
import com.ralrora.im.data.contact.ContactInfo;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.FriendSearchBindingBase;
import com.ralrora.v6.databinding.SelectableHeaderBaseBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends AppBaseCompatActivity<FriendSearchBindingBase> {
    /**
     * contains and remove compare freshly built beans with the stored ones, so they only find a
     * match if SelectFriendBean defines equality by its content.
     */
    private ArrayList<SelectFriendBean> selectedFriends = new ArrayList<>();
    public static void start(AppCompatActivity activity, ActivityResultCallback resultCallback) {
        Intent intent = new Intent(activity, FriendsActivity.class);
        ActivityResultLauncher activityResultLauncher = new ActivityResultLauncher(activity);
        activityResultLauncher.startForResult(intent, 20001, resultCallback);
    }

    private void onBackClick(View view) {
        finish() ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    public void initConfig() {
    }

    @Override
    public void initView() {
        //返回
        getBinding().cancel.setOnClickListener(view -> onBackClick(view));
        getBinding().commit.setOnClickListener(view -> onConfirmClick(view));
        getBinding().friendList.setFriendListAdapter(new FriendAdapter());
        getBinding().searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query replaces the list with search results. Clearing the box hands
                // over to friendList.get() instead of filtering.
                if(s.length() > 0) {
                    String name = s.toString() ;
                    List<ContactInfo> contactInfoList = getBinding().friendList.searchFriends(name) ;
                    getBinding().friendList.setFriends(contactInfoList);
                }else{
                    getBinding().friendList.get();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void onConfirmClick(View view) {
        Intent intent = new Intent() ;
        intent.putParcelableArrayListExtra("select_user", selectedFriends) ;
        // The callback receives 200002 as the result code, not RESULT_OK.
        setResult(200002, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released once the activity is torn down and no longer needs the contact data.
        ContactStore.getInstance().release();
    }

    class FriendAdapter extends ConversationViewFactory {
        private com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();

        FriendAdapter() {
            // Built once per adapter and applied to every avatar load: no animation, decoded at
            // 60×60 and cropped to a circle.
            options = options.dontAnimate().override(60, 60).transform(new CircleCrop());
        }

        public int getLayoutId() {
            return R.layout.mine_friend_item;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent, viewType);
        }

        @Override
        public void bindHolder(Object data, RecyclerView.ViewHolder holder, int position) {
            bindFriend(((ContactInfo) data), ((SingleBindingViewHolder<SelectableHeaderBaseBinding>) holder), position);
        }

        public SingleBindingViewHolder<SelectableHeaderBaseBinding> createViewHolder(ViewGroup parent, int viewType) {
            SingleBindingViewHolder<SelectableHeaderBaseBinding> holder = new SingleBindingViewHolder<>
                    ((SelectableHeaderBaseBinding) android.databinding.DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), parent, false)) ;
            return holder;
        }

        public void bindFriend(ContactInfo contactInfo, SingleBindingViewHolder<SelectableHeaderBaseBinding> holder, int position) {
            Glide.with(FriendsActivity.this)
                    .load(contactInfo.getFaceUrl())
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(holder.binding.headerImage);
            holder.binding.nameText.setText(contactInfo.getName());
            // The selection state lives on ContactInfo, so a recycled holder shows the correct
            // radio state for whichever contact it is bound to.
            if (contactInfo.isSelected()) {
                holder.binding.selectRadio.setSelected(true);
            } else {
                holder.binding.selectRadio.setSelected(false);
            }
            //选择|取消选择联系人
            holder.itemView.setOnClickListener(v -> toggleFriend(contactInfo, holder, v));
        }
        private void toggleFriend(ContactInfo contactInfo, SingleBindingViewHolder holder, View v) {
            // Flips the contact's flag and the radio together, then mirrors the change in
            // selectedFriends. The nickname is built as "@" plus the trimmed name plus a space;
            // for example, " abc " becomes "@abc ".
            boolean b = !contactInfo.isSelected();
            contactInfo.setSelected(b);
            ((SelectableHeaderBaseBinding)holder.binding).selectRadio.setSelected(b);
            if(contactInfo.isSelected()){
                SelectFriendBean selectFriendBean = new SelectFriendBean() ;
                selectFriendBean.avatar = contactInfo.getAvatar();
                selectFriendBean.nickname = "@"+contactInfo.getName().trim()+" ";
                // The contains check keeps the same contact from being added twice to the returned
                // list.
                if(!selectedFriends.contains(selectFriendBean)) {
                    selectedFriends.add(selectFriendBean);
                }
            }else{
                SelectFriendBean selectFriendBean = new SelectFriendBean() ;
                selectFriendBean.avatar = contactInfo.getAvatar();
                selectFriendBean.nickname = "@"+contactInfo.getName().trim()+" ";
                selectedFriends.remove(selectFriendBean);
            }
        }
    }
}
