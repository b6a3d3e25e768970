/*
 * Top-up screen with two modes chosen by an intent extra: normal top-up, which has a free-amount
 * field, and VIP purchase, which uses the list only. initData builds the services, the repository,
 * the pay helper and a mode-specific presenter from TopUpFactory. initView sets up the toolbar,
 * the payment-method toggles, the pay button and the grid adapter, and loadData fetches the price
 * list through the presenter into the adapter. The amount to pay is kept as the pay button's tag:
 * updatePayAmount writes it from the selected item or the typed amount, and onPayClick reads it
 * back before calling the presenter's startPay.
 */
package com.ralrora.v6.activity.topup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.pay.PayManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.topup.logic.TopUpFactory;
import com.ralrora.v6.activity.topup.logic.TopUpPresenter;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.TopUpBean;
import com.ralrora.v6.api.repository.TopUpRepository;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.RechargeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.AmountUtils;
import com.ralrora.v6.databinding.PayBaseBinding;
import com.ralrora.v6.databinding.SimpleTextBinding;
import com.ralrora.v6.databinding.VipBinding;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.view.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/v6/app/charge")
public class TopUpActivity extends AppBaseCompatActivity<PayBaseBinding> {

    /**
     * Intent extra key for the mode; a missing extra falls back to TOP_UP_TYPE_NORMAL in both
     * initData and initView.
     */
    private static final String KEY_TYPE = "TOP_UP_TYPE";
    private static final int TOP_UP_TYPE_NORMAL = 1;
    private static final int TOP_UP_TYPE_VIP = 2;

    private TopUpAdapter adapter;
    private HomeApi topUpService;
    private int topUpType;
    private TopUpRepository repository;
    private PayManager payHelper;
    private TopUpPresenter topUpLogic;

    public static void start(Context context) {
        startWithType(context, TOP_UP_TYPE_NORMAL);
    }

    public static void startVip(Context context) {
        startWithType(context, TOP_UP_TYPE_VIP);
    }

    private static void startWithType(Context context, int topUpType) {
        Intent intent = new Intent(context, TopUpActivity.class);
        intent.putExtra(KEY_TYPE, topUpType);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    public void initData() {
        topUpService = NetworkManager.getInstance()
                .createService(HomeApi.class);

        repository = new TopUpRepository(NetworkManager.getInstance()
                .createService(RechargeApi.class));
        payHelper = new PayManager(getApplication());
        // The mode is read here for the presenter; initView reads the same extra again with the
        // same default, so the two always agree.
        topUpType = getIntent().getIntExtra(KEY_TYPE, TOP_UP_TYPE_NORMAL);
        topUpLogic = TopUpFactory.create(this, topUpType, this, this.getApplication(), repository);
    }

    @Override
    public void initView() {
        final Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        // 显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 隐藏默认标题文本
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_back);
        int type = getIntent().getIntExtra(KEY_TYPE, TOP_UP_TYPE_NORMAL);
        // Only the normal mode shows the free-amount field, so in VIP mode the amount can come
        // only from a list item.
        getBinding().titleText.setText(type == TOP_UP_TYPE_NORMAL ? "V币充值" : "开通SVIP");
        getBinding().topUpOtherEdit.setVisibility(type == TOP_UP_TYPE_NORMAL ?
                View.VISIBLE : View.GONE);
        setupListeners();
        setupPayClick(type);
        setupRecycler(type);
    }

    @Override
    public void loadData() {
        requestTopUpList();
    }

    private void requestTopUpList() {
        // The request is tied to lifecycleProvider. List data goes to showList, an error response
        // toasts its message, and a thrown error toasts the throwable's message.
        ApiRequests.newRxLifecycleRequest(topUpLogic.getTopUpList(), lifecycleProvider)
                .setDataCallback(this::showList)
                .setResponseCallback(TopUpActivity::showError)
                .execute(TopUpActivity::showThrowable);
    }

    private void showList(List<TopUpBean> list) {
        // Null or empty results leave the grid unchanged; items are appended to any already
        // present rather than replacing them.
        if (list != null && list.size() > 0) {
            adapter.addItems(list);
        }
    }

    private static void showError(int errorCode, String errorMessage) {
        ToastHelper.showToast(errorMessage);
    }

    private static void showThrowable(Throwable throwable) {
        ToastHelper.showToast(throwable.getMessage());
    }

    private void setupListeners() {
        // WeChat Pay starts selected, and the two click handlers below keep exactly one of the two
        // methods selected.
        getBinding().wxPay.setSelected(true);
        getBinding().aliPay.setOnClickListener(this::onAliPayClick);
        getBinding().wxPay.setOnClickListener(this::onWxPayClick);
        getBinding().topUpOtherEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing any text drops the list selection, so no item stays highlighted while an
                // amount is typed.
                adapter.clearSelection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no items loaded, the tag is left as it is. When the text is empty, the tag
                // falls back to the first item's amount; otherwise it becomes the typed value
                // passed through yuanToCents.
                if (adapter.getFirstItem() != null) {
                    updatePayAmount(adapter.getFirstItem(), s.toString());
                }
            }
        });
    }

    private void onAliPayClick(View view) {
        getBinding().aliPay.setSelected(true);
        getBinding().wxPay.setSelected(false);
    }

    private void onWxPayClick(View view) {
        getBinding().wxPay.setSelected(true);
        getBinding().aliPay.setSelected(false);
    }

    private void setupPayClick(int type) {
        getBinding().payButton.setOnClickListener((View v) -> onPayClick(type, v));
    }

    private void onPayClick(int type, View v) {
        boolean isAliPay = getBinding().aliPay.isSelected();
        boolean isWeChat = getBinding().wxPay.isSelected();
        // The amount comes from the tag set by updatePayAmount. With no tag, the amount is an
        // empty string and a prompt is shown: VIP mode asks the user to choose an amount and
        // normal mode asks them to enter one.
        String amount = getBinding().payButton.getTag() == null ? "" : getBinding().payButton.getTag().toString();

        if (TextUtils.isEmpty(amount)) {
            if (TOP_UP_TYPE_VIP == type) {
                ToastHelper.showToast("请选择充值金额");
            } else {
                ToastHelper.showToast("请输入充值金额");
            }
            return;
        }
        // Zero or negative amounts are rejected before any payment path runs.
        if ((Double.valueOf(amount) <= 0) || !AmountUtils.isNumeric(amount)) {
            ToastHelper.showToast("请输入有效金额");
            return;
        }
        // If the WeChat app is missing, the method stops here with a prompt; otherwise the WeChat
        // or Alipay path runs, depending on which toggle is selected.
        if (isWeChat) {
            if (payHelper.isWeChatInstalled()) {
                payByWechat(type, amount);
            } else {
                ToastHelper.showToast("请安装微信");
                return;
            }
        }
        if (isAliPay) {
            payByAlipay(type, amount);
        }
    }

    private void payByWechat(int type, String amount) {
        String priceId;
        // In normal mode the tag amount itself is sent as the price id; in VIP mode the selected
        // list item's id is sent instead. The last argument is 2 on this path and 1 on the Alipay
        // path.
        if (TOP_UP_TYPE_NORMAL == type) {
            priceId = amount;
        } else {
            priceId = adapter.getSelectedItem().id;
        }
        topUpLogic.startPay(this, LoginSession.getInstance().getVipId(), priceId, 2);
    }

    private void payByAlipay(int type, String amount) {
        String priceId;
        if (TOP_UP_TYPE_NORMAL == type) {
            priceId = amount;
        } else {
            priceId = adapter.getSelectedItem().id;
        }
        topUpLogic.startPay(this, LoginSession.getInstance().getVipId(), priceId, 1);
    }

    private void setupRecycler(int type) {
        // showList and the text watcher both call this adapter, so it must exist before list data
        // or typing arrives; the grid has three columns with 11dp spacing.
        adapter = new TopUpAdapter(type);
        getBinding().topUpList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().topUpList.setAdapter(adapter);
        getBinding().topUpList.addItemDecoration(new GridSpacingDecoration(3, SizeUtils.dp2px(11), false));
    }

    @Override
    protected void onDestroy() {
        EventBus.remove(100);
        super.onDestroy();
    }

    /**
     * Grid adapter holding the price list and the selected position. selectedPosition starts at 0,
     * so once items arrive the first one is bound as selected and sets the pay amount; -1 means no
     * item is selected.
     */
    public class TopUpAdapter extends RecyclerView.Adapter {
        private List<TopUpBean> items = new ArrayList<>();
        private int layoutType;
        private int selectedPosition = 0;

        TopUpAdapter(int type) {
            layoutType = type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((BindingViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @NonNull
        public BindingViewHolder createHolder(@NonNull ViewGroup parent, int type) {
            // Mode value 1 (TOP_UP_TYPE_NORMAL) gives the plain text cell and any other value
            // gives the VIP card. The viewType argument is ignored, so every cell uses the same
            // layout.
            if (layoutType == 1) {
                return new NormalViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_top_up_normal_layout, parent, false));
            } else {
                return new VipViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_top_up_vip_layout, parent, false));
            }
        }

        public void bindHolder(@NonNull BindingViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public abstract class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
            public T binding;

            BindingViewHolder(T binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            abstract void bind(TopUpBean topUpBean);
        }

        public void clearSelection() {
            // Setting -1 rebinds every cell as unselected, so no bind call writes the pay tag
            // until an item is picked again.
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        public TopUpBean getFirstItem() {
            return getItemCount() > 0 ? items.get(0) : null;
        }

        private TopUpBean getSelectedItem() {
            // Returns null when the list is empty or no item is selected.
            if (getItemCount() > 0 && selectedPosition >= 0) {
                return items.get(selectedPosition);
            }
            return null;
        }

        class NormalViewHolder extends BindingViewHolder<SimpleTextBinding> {

            NormalViewHolder(SimpleTextBinding binding) {
                super(binding);
            }

            @Override
            void bind(TopUpBean topUpBean) {
                // Binding the selected cell also writes its amount to the pay tag, so it is the
                // notify after a selection that actually sets the amount to pay.
                if (selectedPosition == getAdapterPosition()) {
                    updatePayAmount(topUpBean, null);
                    binding.text.setSelected(true);
                } else {
                    binding.text.setSelected(false);
                }

                binding.text.setText(topUpBean.description);
                binding.text.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                selectItem(getAdapterPosition());
            }
        }

        class VipViewHolder extends BindingViewHolder<VipBinding> {

            VipViewHolder(VipBinding binding) {
                super(binding);
            }

            @Override
            void bind(TopUpBean topUpBean) {
                if (selectedPosition == getAdapterPosition()) {
                    binding.vipContainer.setSelected(true);
                    updatePayAmount(topUpBean, null);
                } else {
                    binding.vipContainer.setSelected(false);
                }

                // The title shows the name followed by the formatted duration in parentheses; both
                // prices pass through formatCentsToYuan and get a ¥ prefix.
                binding.title.setText(String.format(" %s (%s)", topUpBean.name,
                        RelativeTimeFormatter.formatDuration(topUpBean.time)));
                binding.nowPrice.setText(String.format(" ¥%s", AmountUtils.formatCentsToYuan(topUpBean.amount)));
                binding.oldPrice.setText(String.format(" ¥%s", AmountUtils.formatCentsToYuan(topUpBean.originalPrice)));
                // OR-ing in the flag keeps the paint's other flags while striking through the
                // original price. It is set on every bind, so a recycled view stays struck
                // through.
                binding.oldPrice.getPaint().setFlags(binding.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (TextUtils.isEmpty(topUpBean.tag)) {
                    // INVISIBLE rather than GONE keeps the tag's space, so cards with and without
                    // a promotion keep the same layout.
                    binding.promotion.setVisibility(View.INVISIBLE);
                } else {
                    binding.promotion.setVisibility(View.VISIBLE);
                    binding.promotion.setText(topUpBean.tag);
                }
                binding.vipContainer.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                selectItem(getAdapterPosition());
            }
        }

        private void selectItem(int position) {
            // Clearing the field fires the text watcher, which sets selectedPosition to -1 and
            // rewrites the tag. The new position must be assigned after that, or the tap would be
            // lost.
            if (!TextUtils.isEmpty(getBinding().topUpOtherEdit.getEditableText().toString())) {
                getBinding().topUpOtherEdit.getEditableText().clear();
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public void addItems(List<TopUpBean> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    private void updatePayAmount(TopUpBean topUpBean, String otherAmount) {
        // A non-empty typed amount wins and goes through yuanToCents; otherwise the item's own
        // amount is used. Bind calls pass null, so they always use the item amount.
        getBinding().payButton.setTag(!TextUtils.isEmpty(otherAmount) ? AmountUtils.yuanToCents(otherAmount) : topUpBean.amount);
    }
}
