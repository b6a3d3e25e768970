/*
 * Lets the user report the item whose id arrives in the start intent by picking one of seven fixed
 * reasons from a single-choice list and adding free text, which may be empty. On submit, the
 * chosen list index plus one, the id and the typed text go to ReportPopupViewModel, whose
 * callbacks toast the outcome and close the screen on success. The adapter owns the selection; the
 * activity only reads it at submit time.
 */
package com.ralrora.v6.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.ui.helper.ActivityStackHelper;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.ReportBinding;
import com.ralrora.v6.databinding.UnderlinedTextBinding;
import com.ralrora.v6.component.vm.ReportPopupViewModel;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/v6/app/report")
public class ReportActivity extends AppBaseCompatActivity<ReportBinding> {
    private ReportPopupViewModel reportViewModel;
    private ReportReasonAdapter reasonAdapter;


    /**
     * The id is stored under the key that initData reads back, so both sides must use the same
     * extra name.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        ActivityStackHelper.init(this);
        ActivityStackHelper.setup(this);
        return R.layout.activity_report;
    }

    @Override
    public void initViewModel() {
        reportViewModel = ViewModelProviders.of(this).get(ReportPopupViewModel.class);
    }

    @Override
    public void initView() {
        setSupportActionBar(getDataBinding().toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getDataBinding().reportContentList.setLayoutManager(new LinearLayoutManager(this));
        getDataBinding().reportContentList.setAdapter(reasonAdapter = new ReportReasonAdapter());
    }

    @Override
    public void initData() {
        String userId = getIntent().getStringExtra("id");
        // read the text on click so that what the user typed is sent
        getDataBinding().submitButton.setOnClickListener(v -> submitReport(userId, getDataBinding().reportContent.getEditableText().toString(), v));
    }


    private void submitReport(String userId, String content, View v) {
        int position = reasonAdapter.getSelectedIndex();
        // A value below zero means no row has been chosen yet, so nothing is submitted.
        if (position < 0) {
            ToastHelper.showToast("请选择举报类型");
            return;
        }
        // The reason code is one-based: the first row sends 1 and the seventh sends 7, so the list
        // order in the adapter is part of what gets submitted.
        reportViewModel.submitReport(userId, position + 1, content, lifecycleProvider)
                .setDataCallback(ReportActivity::onToastMessage)
                .setResultCallback(this::onSubmitResult)
                .setErrorCallback(ReportActivity::onSubmitError);
    }

    private void onSubmitResult(int errCode, String errMsg) {
        // Any nonzero code shows the message that came with it and keeps the screen open; only 0
        // counts as success and finishes.
        if (errCode != 0) {
            ToastHelper.showToast(errMsg);
        } else {
            ToastHelper.showToast("举报成功!");
            finish();
        }
    }

    /**
     * Every failure that reaches this callback shows the same fixed toast, whatever the throwable
     * was.
     */
    private static void onSubmitError(Throwable throwable) {
        ToastHelper.showToast("网络异常稍后重试!");
    }

    private static void onToastMessage(String message) {

    }

    class ReportReasonAdapter extends RecyclerView.Adapter {
        /**
         * Starts at -1 so submitReport sees no selection until a row is tapped.
         */
        private int selectedIndex = -1;
        /**
         * Order matters here, because index plus one becomes the reported reason code.
         */
        private List<String> reasons = new ArrayList<>();

        ReportReasonAdapter() {
            reasons.add("色情低俗");
            reasons.add("政治敏感");
            reasons.add("违法信息");
            reasons.add("垃圾信息");
            reasons.add("广告");
            reasons.add("人身攻击");
            reasons.add("其他");
        }

        int getSelectedIndex() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<UnderlinedTextBinding> holder =
                    new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.item_report, parent, false));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than at creation, since holders are
                // reused for other rows; it is -1 if the holder has no position then, which clears
                // the selection.
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every row lets onBindViewHolder clear the old selected state and mark
                // the new one.
                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SingleBindingViewHolder<UnderlinedTextBinding> itemHolder = (SingleBindingViewHolder<UnderlinedTextBinding>) holder;
            itemHolder.binding.underlinedText.setText(reasons.get(position));

            // Both branches set the state because a recycled view may still carry the selected
            // flag from the row it showed before.
            if (selectedIndex == position) {
                itemHolder.binding.underlinedText.setSelected(true);
            } else {
                itemHolder.binding.underlinedText.setSelected(false);
            }

        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }
    }
}
