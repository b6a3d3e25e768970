/*
 * Lets the user pick a topic from the hot-topic list or type a new one, and returns the choice to
 * the launching activity as a "select_topic" extra with result code 100002. loadData fetches hot
 * topics into the activity's topics list, which TopicAdapter displays. Whether the fetch succeeds
 * or fails, setupSearch then wires the edit field, so filtering and the Done action work only
 * after the request has finished. Typing filters the full list into a new list for the adapter,
 * and clearing the text restores the full list. Tapping a row or pressing Done finishes the
 * activity with its result.
 */
package com.ralrora.v6.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.TopicBaseBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.TopicEditBaseBinding;
import com.ralrora.v6.databinding.TextPairBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class TopicListActivity extends AppBaseCompatActivity<TopicEditBaseBinding> {


    /**
     * Launches through ActivityResultLauncher with request code 10001, so the callback receives
     * whatever this activity later passes to setResult.
     */
    public static void start(AppCompatActivity activity, ActivityResultCallback callback) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        ActivityResultLauncher launcher = new ActivityResultLauncher(activity);
        launcher.launch(intent, 10001, callback);
    }

    private HomeApi topicService;
    /**
     * Full fetched list. The adapter may show it or a filtered copy, but filterTopics always
     * searches this complete list.
     */
    private ArrayList<TopicBean> topics;
    private TopicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initData() {
        topics = new ArrayList<>();
        topicService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    private void close(View view) {
        finish();
    }
    @Override
    public void initView() {
        getBinding().closeText.setOnClickListener(this::close);
        // A zero change duration means rows rebound after each keystroke swap in place instead of
        // animating.
        getBinding().topicList.getItemAnimator().setChangeDuration(0);
        getBinding().topicList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicAdapter();
        getBinding().topicList.setAdapter(adapter);
    }

    /**
     * Shows whichever list was last passed to setTopics. Its own field starts empty, so nothing
     * shows until data arrives. Clicks resolve against that same list, so tapping a row in a
     * filtered view returns the filtered bean.
     */
    class TopicAdapter extends RecyclerView.Adapter {

        ArrayList<TopicBean> topics = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<TextPairBinding>) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void setTopics(ArrayList<TopicBean> topics) {
            this.topics = topics;
            // Keeps the reference rather than copying, so after setTopics(topics) the adapter
            // shares the activity's full list.
            notifyDataSetChanged();
        }

        @NonNull
        public SingleBindingViewHolder<TextPairBinding> createHolder(@NonNull ViewGroup parent, int viewType) {
            TextPairBinding binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.topic_list_item, parent, false);
            SingleBindingViewHolder holder = new SingleBindingViewHolder<TextPairBinding>(binding);
            // The listener captures the holder rather than a position, so the row's current
            // adapter position is read at click time.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
            return holder;
        }

        private void onItemClicked(SingleBindingViewHolder holder, View v){
            // A holder reports NO_POSITION while its row is being removed or the data has just
            // changed; the click is ignored then.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            TopicBean bean = topics.get(holder.getAdapterPosition());
            Intent intent = new Intent();
            intent.putExtra("select_topic", bean);
            setResult(100002, intent);
            TopicListActivity.this.finish();
        }

        public void bindItem(@NonNull SingleBindingViewHolder<TextPairBinding> holder, int position) {
            TopicBean bean = topics.get(position);
            // The tag is shown only for beans flagged isCreateNew with a non-empty name. Otherwise
            // it is hidden explicitly, because a recycled holder may still show the tag from an
            // earlier row.
            if (bean.isCreateNew && !TextUtils.isEmpty(bean.name)) {
                holder.binding.createTopicTag.setVisibility(View.VISIBLE);
            } else {
                holder.binding.createTopicTag.setVisibility(View.GONE);
            }
            // Pads the name with one space on each side, e.g. "news" shows as " news ".
            holder.binding.title.setText(String.format(" %s ", bean.name));

        }

        @Override
        public int getItemCount() {
            return topics.size();
        }

    }

    /**
     * Returns a new list of topics whose name contains the filter anywhere, e.g. "ab" keeps "Tab"
     * and "ABC" but not "a b". An empty filter would keep every topic, but afterTextChanged only
     * calls this for non-empty text.
     */
    public ArrayList<TopicBean> filterTopics(String filter) {
        ArrayList<TopicBean> list = new ArrayList<>();
        if (topics != null) {
            // the typed text is matched literally, ignoring case
            Pattern patten = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE);
            for (TopicBean bean : topics) {
                if (patten.matcher(bean.name).find()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }


    @Override
    public void loadData() {
        // The request is tied to lifecycleProvider. Success goes to onTopicsLoaded and API errors
        // go to onLoadError. Thrown failures go to logError, which does nothing with them.
        ApiRequests.newRxLifecycleRequest(topicService.getHotTopic(), lifecycleProvider).onSuccess(this::onTopicsLoaded).onError(this::onLoadError).execute(TopicListActivity::logError);
    }

    private void onLoadError(int code, String message) {
        // Search is still enabled after a failed fetch, so the user can type and submit a new
        // topic with an empty list.
        setupSearch();
    }

    private void onTopicsLoaded(TopicBaseBean bean) {
        if (bean.topicArrays != null) {
            // Appends to the activity's list and hands that same list to the adapter.
            topics.addAll(bean.topicArrays);
            adapter.setTopics(topics);
        }
        setupSearch();
    }

    // "Done" on the keyboard returns the typed text as a new topic
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Empty text does nothing and the activity stays open. The text is not trimmed, so
        // whitespace-only input is returned as a name. The method always returns false, so the
        // editor's default handling of the action still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(getBinding().dynamicEdit.getEditableText().toString())) {
                // The new bean carries only the typed name.
                TopicBean bean = new TopicBean();
                bean.name = getBinding().dynamicEdit.getEditableText().toString();
                Intent intent = new Intent();
                intent.putExtra("select_topic", bean);
                setResult(100002, intent);
                finish();
            }
        }
        return false;
    }

    private void setupSearch() {
        // The label is attached to action id 6, which is the value of EditorInfo.IME_ACTION_DONE,
        // the id that onSearchAction checks.
        getBinding().dynamicEdit.setImeActionLabel("确定", 6);
        getBinding().dynamicEdit.setOnEditorActionListener(this::onSearchAction);
        getBinding().dynamicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows a filtered copy. Empty text restores the shared full list,
                // so clearing the box undoes any filter.
                if (s.length() > 0) {
                    String str = s.toString();
                    ArrayList<TopicBean> list = filterTopics(str);
                    adapter.setTopics(list);

                } else {
                    adapter.setTopics(topics);
                }

            }
        });

    }

    private static void logError(Throwable throwable) {
    }


}
