/*
 * Shows a paged list of system notices for the logged-in user. loadMessages asks the API for 10
 * "system" messages at a time, using the session's user id and token. It sends the request through
 * Paginator, either for the first page (on refresh) or for the next page (on load-more). Loaded
 * rows go into MessageAdapter, which replaces or appends them, and each outcome sets a status code
 * on the refresh layout. Rows of message type 1 or 2 show an action button that opens either an
 * order dialog or the order detail screen.
 */
package com.ralrora.yaymodule.activity;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYSystemMessageBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.databinding.MessageItemBinding;
import com.ralrora.yaymodule.databinding.RefreshListToolbarBaseBinding;
import com.ralrora.yaymodule.fragment.OrderDialogs;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.c_2;

/**
 * 系统通知
 */
@Route(path = "/yay/system/message")
public class SystemMessageActivity extends AppBaseCompatActivity<RefreshListToolbarBaseBinding> {

    /**
     * Created in initViewModel and used by each loadMessages call.
     */
    private YayApi apiService;
    /**
     * Holds the page position across calls: refresh requests go through loadFirstPage and
     * load-more requests through paginate.
     */
    private Paginator paginator;
    /**
     * Returned by LoadMoreBinder in initView; its refreshLayout and footer carry the refresh and
     * load-more hooks.
     */
    private LoadMoreBinder.LoadMoreBinding loadingHelper;
    private MessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_system_message;
    }

    @Override
    public void initViewModel() {
        // The service and paginator must exist before loadData, which issues the first request.
        apiService = NetworkManager.getInstance().createService(YayApi.class);
        paginator = new Paginator();
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        messageAdapter = new MessageAdapter();
        loadingHelper = LoadMoreBinder.bindWithAdapter(getBinding().refreshLayout, getBinding().recyclerView, messageAdapter);
        // Empty-state and error-state layouts are registered here.
        loadingHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        loadingHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        // The listener's a callback ignores its argument and always reloads from page 1.
        loadingHelper.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean frompull) {
                loadMessages(true);
            }
        });
        // Load-more asks for the paginator's current page and appends the result.
        loadingHelper.footer.setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        loadMessages(false);
    }

    @Override
    public void loadData() {
        loadMessages(true);
    }

    /**
     * A refresh always asks for page 1 and restarts the paginator. Load-more asks for whatever page
     * the paginator currently holds.
     */
    private void loadMessages(boolean refresh) {
        String userId = LoginSession.getInstance().getYayUserId();
        String token = LoginSession.getInstance().getYayToken();
        int page = refresh ? 1 : paginator.getPage();
        // The page size is fixed at 10, and the message kind is always "system".
        Observable<BaseResponse<List<YAYSystemMessageBean>>> request = apiService.getSystemMessages(userId, token, "system", page, 10);
        ApiRequests.newRxLifecycleRequest(refresh ? paginator.loadFirstPage(request) : paginator.paginate(request), lifecycleProvider)
                .setDataCallback(messages -> onMessagesLoaded(refresh, messages))
                .setResponseCallback(this::onLoadFailed)
                .execute(this::onLoadException);
    }

    /**
     * An empty result leaves the adapter untouched, so a refresh that returns nothing keeps the
     * old rows on screen; the status is set to 0 in both cases.
     */
    private void onMessagesLoaded(boolean refresh, List<YAYSystemMessageBean> messages) {
        hideLoading();
        if (messages.size() > 0) {
            messageAdapter.addMessages(messages, refresh);
        }
        // 0 = success
        loadingHelper.refreshLayout.b(0, true);
    }

    /**
     * Stops the refresh indicator before setting the status code, as the other two callbacks also
     * do.
     */
    private void onLoadFailed(int resultCode, String message) {
        hideLoading();
        // 2 = request answered with a failure code
        loadingHelper.refreshLayout.b(2, true);
    }

    private void onLoadException(Throwable e) {
        hideLoading();
        // 1 = request error
        loadingHelper.refreshLayout.b(1, true);
    }

    /**
     * Called from all three request callbacks to end the refresh.
     */
    public void hideLoading() {
        loadingHelper.completeRefresh();
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

        private List<YAYSystemMessageBean> messages = new ArrayList<>();

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.module_yay_item_system_message_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        public class MessageHolder extends BindingViewHolder<MessageItemBinding> {

            public MessageHolder(MessageItemBinding binding) {
                super(binding);
            }

            /**
             * Title, body and time are copied as they are; the tip button depends on
             * getMessageType.
             */
            public void bind(YAYSystemMessageBean message) {
                binding.title.setText(message.title);
                binding.content.setText(message.msg);
                binding.time.setText(message.iTime);
                // Each branch sets the tip's visibility explicitly, because recycled holders would
                // otherwise show a button left from another row.
                if (message.getMessageType() == 1) {
                    binding.tip.setVisibility(View.VISIBLE);
                    binding.tip.setText("去支付");
                    binding.tip.setOnClickListener((v) -> onPayClick(message, v));
                } else if (message.getMessageType() == 2) {
                    binding.tip.setVisibility(View.VISIBLE);
                    binding.tip.setText("去查看");
                    binding.tip.setOnClickListener((v) -> onViewOrderClick(message, v));
                } else {
                    binding.tip.setVisibility(View.GONE);
                }
            }

            private void onPayClick(YAYSystemMessageBean message, View v) {
                // Opens the order dialog for the id from getOrderBean(), shown with this
                // activity's fragment manager.
                OrderDialogs.showOrderDialog(getSupportFragmentManager(), message.getOrderBean().id, false);
            }

            private void onViewOrderClick(YAYSystemMessageBean message, View v) {
                // Opens the detail screen with the id from the message's data field.
                OrderDetailActivity.start(itemView.getContext(), message.data.id);
            }
        }

        /**
         * A refresh clears the list first. For example, with 10 rows shown, a refresh returning 10
         * leaves 10 rows, while a load-more returning 10 gives 20.
         */
        public void addMessages(List<YAYSystemMessageBean> data, boolean refresh) {
            if (refresh)
                messages.clear();
            messages.addAll(data);
            notifyDataSetChanged();
        }
    }

}
