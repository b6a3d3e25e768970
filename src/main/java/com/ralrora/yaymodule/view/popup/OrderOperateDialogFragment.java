/*
 * Shows a bottom sheet for one order with a single operation button plus cancel controls.
 * showWithOrder stores the order id and the raw operation type before show, so onCreateDialog,
 * which runs afterwards, can read them when setupListeners maps the type to a label. The pair is
 * saved and restored when the fragment is recreated. The operation button opens
 * OrderOperateActivity with the mapped code and closes the sheet.
 */
package com.ralrora.yaymodule.view.popup;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.activity.OrderOperateActivity;
import com.ralrora.yaymodule.databinding.OrderOperateBinding;

public class OrderOperateDialogFragment extends BottomSheetDialogFragment {

    private OrderOperateBinding binding;
    private BottomSheetBehavior behavior;
    private String orderId;
    private int operateType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // A saved bundle is present only when the fragment is recreated, and its values refill the
        // fields before setupListeners reads them.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
            operateType = savedInstanceState.getInt("operateType");
        }
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.popup_order_operate_layout,null));
        dialog.setContentView(binding.getRoot());
        // The root has the sheet container as its parent only after setContentView, so this lookup
        // must come after it.
        behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        setupListeners();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
        outState.putInt("operateType", operateType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setupListeners() {
        binding.root.setOnClickListener(v -> onCancelClick(v));
        binding.operateCancel.setOnClickListener(v -> onCloseClick(v));
        // A type of -1 leaves the operation button without a label or listener.
        if (operateType ==-1){
            return;
        }
        // Raw types collapse to three codes: 1 and 2 give 1, 3 and 4 give 2, and everything else,
        // including 0, 5 and negatives other than -1, gives 3. For example, raw 4 becomes code 2.
        if (operateType ==1||operateType ==2){
            setOperateType(1);
        }
        else if (operateType>=3 &&operateType<5){
            setOperateType(2);
        }
        else{
            setOperateType(3);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Needs binding, so it only works after onCreateDialog has run. The parameter shadows the
     * field, so the listener forwards the mapped code rather than the raw type. A code outside 1
     * to 3 keeps the layout's own label but still gets a listener.
     */
    public void setOperateType(int operateType){
        if (operateType==1){
            binding.operate.setText("取消订单");
        }
        else if (operateType==2){
            binding.operate.setText("申请退款");
        }
        else if (operateType==3) {
            binding.operate.setText("订单申诉");
        }
        binding.operate.setOnClickListener(v -> navigateToOperate(operateType,v));
    }

    private void navigateToOperate(int operateType, View view){
        OrderOperateActivity.start(getActivity(),orderId,operateType);
        dismiss();
    }


    public void showWithOrder(FragmentManager fm, String orderId, int operateType) {
        this.orderId = orderId;
        this.operateType = operateType;
        show(fm, "orderDialog");
    }
}
