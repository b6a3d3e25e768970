/*
 * Lets the user rate an order. initData reads the ORDER_ID extra written by start and finishes on
 * an empty id. loadData then fetches the order to show the server's avatar, name, sex, age, level
 * and a set of tags. The commit button builds a parameter map from the rating, the text, the
 * anonymous toggle and the selected tags. On a successful submit it posts an OrderStatusEvent so
 * that screens observing the order status subject refresh, then closes.
 */
package com.ralrora.yaymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.EvaluateBinding;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderEvaluateActivity extends AppBaseCompatActivity<EvaluateBinding> {
    private String orderId;
    /**
     * Created only after a non-empty id is found; both fetchEvaluation and submitEvaluation use
     * it.
     */
    private OrderRepository repository;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("ORDER_ID", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_order_evaluate;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        repository = new OrderRepository(NetworkManager.getInstance());
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getBinding().evaluateCreamType.setOnClickListener(v -> onAnonymousToggle(v));
        getBinding().evaluateCommit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onAnonymousToggle(View v) {
        // The anonymous option is a toggle kept in the view's selected state; submitEvaluation
        // reads it back as 1 or 0.
        boolean select = !getBinding().evaluateCreamType.isSelected();
        getBinding().evaluateCreamType.setSelected(select);
    }

    private void onSubmitClick(View v) {
        submitEvaluation();
    }

    @Override
    public void loadData() {
        fetchEvaluation();
    }

    private void fetchEvaluation() {
        // Requests here go straight to the repository, wrapped in a request bound to the
        // lifecycle, without a view model.
        ApiRequests.newRxLifecycleRequest(repository.fetchOrder(orderId), lifecycleProvider)
                .setDataCallback(data -> onOrderLoaded(data))
                .setResponseCallback((code, msg) -> onFetchError(code, msg))
                .execute(err -> ignoreFetchError(err));
    }

    private void onOrderLoaded(YAYOrderBean order) {
        bindOrder(order);
    }

    private static void onFetchError(int code, String msg) {
        ToastHelper.showToast(msg);
    }

    private void submitEvaluation() {
        float num = getBinding().evaluateCreamRating.getRating();
        // A zero rating is treated as no rating: a toast is shown and nothing is sent.
        if (num == 0) {
            ToastHelper.showToast("\u7ed9\u5927\u795e\u6253\u4e2a\u5206\u5427~");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("order_id", orderId);
        // The float rating is truncated, so 4.5 is sent as 4.
        params.put("score", (int) num);

        String text = getBinding().evaluateCreamContent.getText().toString();
        // Content is sent only when the user typed something; an empty field leaves the key out.
        if (!TextUtils.isEmpty(text)) {
            params.put("content", text);
        }
        // Always sent: 1 when the toggle is selected, 0 otherwise.
        params.put("anonymous", getBinding().evaluateCreamType.isSelected() ? 1 : 0);

        Set<Integer> list = getBinding().evaluateCreamFlowLayout.getSelectedList();
        // Each selected position becomes an indexed key counted from 0 in iteration order; for
        // example, positions 2 and 5 give tags[0] and tags[1] holding items 2 and 5.
        if (list != null && list.size() > 0) {
            List<String> tags = new ArrayList<>();
            int i = 0;
            for (int pos : list) {
                tags.add((String) getBinding().evaluateCreamFlowLayout.getAdapter().getItem(pos));
                params.put("tags[" + i + "]", getBinding().evaluateCreamFlowLayout.getAdapter().getItem(pos));
                i += 1;
            }
        }

        ApiRequests.newRxLifecycleRequest(repository.sendOrderUpdate(params), lifecycleProvider)
                .setDataCallback(data -> onSubmitSuccess(data))
                .setResponseCallback((code, msg) -> onSubmitResult(code, msg))
                .execute(err -> ignoreSubmitError(err));
    }

    private void onSubmitSuccess(String data) {
        ToastHelper.showToast("");
        EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        finish();
    }

    private void onSubmitResult(int code, String msg) {
        // Code 0 from the response callback is handled like the data callback: post the status
        // event, toast and finish. Any other code shows the server message and keeps the screen
        // open.
        if (code == 0) {
            EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
            ToastHelper.showToast("");
            finish();
        } else {
            ToastHelper.showToast(msg);
        }
    }

    private void bindOrder(YAYOrderBean order) {
        // With no avatar URL, no request is made and the image view keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(order.serverAvatar)) {
            GlideHelper.getRequestManager(this)
                    .load(order.serverAvatar)
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new RoundedCorners(1))
                    .into(getBinding().evaluateCreamAvatar);
        }

        getBinding().evaluateCreamName.setText(order.serverName);
        getBinding().evaluateCreamSexAndAge.setSexAge(order.serverSex, String.valueOf(order.serverAge));

        if (TextUtils.isEmpty(order.serverLevel)) {
            getBinding().evaluateCreamLevel.setVisibility(View.GONE);
        } else {
            getBinding().evaluateCreamLevel.setVisibility(View.VISIBLE);
            getBinding().evaluateCreamLevel.setText(order.serverLevel);
        }

        // Six tag entries back the flow layout; their positions are what getSelectedList returns
        // on submit.
        List<String> datas = new ArrayList<>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");

        getBinding().evaluateCreamFlowLayout.setVisibility(View.VISIBLE);
        getBinding().evaluateCreamFlowLayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                // Each tag gets its own text view, inflated from the tag layout without a parent.
                AppCompatTextView textView = (AppCompatTextView)LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.module_yay_item_evaluate_tag_layout, null);
                textView.setText(data);
                return textView;
            }
        });
    }


    private static void ignoreSubmitError(Throwable err) {

    }

    private static void ignoreFetchError(Throwable err) {

    }

}
