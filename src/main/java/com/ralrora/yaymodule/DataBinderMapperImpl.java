/*
 * Maps this module's layout resources to their generated data-binding classes for the Android data
 * binding library. An inflated root view arrives with an R.layout id, and layoutIds turns that id
 * into a small local index. The switch in getDataBinder then checks the root's tag string for that
 * layout and constructs the matching binding, while InnerLayoutIdLookup answers the reverse
 * question, from tag string back to R.layout id. Layout ids not known here yield null or 0, and
 * collectDependencies lists the mappers of the other modules that can answer for them. Both tables
 * are filled once in static initializers and only read afterwards.
 */
package com.ralrora.yaymodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.databinding.CouponListBindingImpl;
import com.ralrora.yaymodule.databinding.CreamDetailBinding;
import com.ralrora.yaymodule.databinding.OrderDetailBindingImpl;
import com.ralrora.yaymodule.databinding.EvaluateBindingImpl2;
import com.ralrora.yaymodule.databinding.TabsBindingImpl;
import com.ralrora.yaymodule.databinding.OrderOperateBindingImpl2;
import com.ralrora.yaymodule.databinding.OrderPaymentBinding;
import com.ralrora.yaymodule.databinding.TabToolbarBinding;
import com.ralrora.yaymodule.databinding.RefreshListToolbarBinding;
import com.ralrora.yaymodule.databinding.FrameBinding;
import com.ralrora.yaymodule.databinding.RefreshRecyclerBinding;
import com.ralrora.yaymodule.databinding.PlayOrderTabBinding;
import com.ralrora.yaymodule.databinding.PlayBindingImpl;
import com.ralrora.yaymodule.databinding.PlayRecommendBindingImpl;
import com.ralrora.yaymodule.databinding.PlayRankBindingImpl;
import com.ralrora.yaymodule.databinding.ItemSkillTitleBindingImpl;
import com.ralrora.yaymodule.databinding.SkillProductBindingImpl;
import com.ralrora.yaymodule.databinding.OrderItemBindingImpl;
import com.ralrora.yaymodule.databinding.ItemOrderOperateBindingImpl;
import com.ralrora.yaymodule.databinding.EvaluateBindingImpl;
import com.ralrora.yaymodule.databinding.CreamItemBindingImpl;
import com.ralrora.yaymodule.databinding.RankItemBindingImpl;
import com.ralrora.yaymodule.databinding.RankListBindingImpl;
import com.ralrora.yaymodule.databinding.MessageItemBindingImpl;
import com.ralrora.yaymodule.databinding.ActivityRecyclerBindingImpl;
import com.ralrora.yaymodule.databinding.UserItemBindingImpl;
import com.ralrora.yaymodule.databinding.OrderConfirmBindingImpl;
import com.ralrora.yaymodule.databinding.OrderOperateBindingImpl;
import com.ralrora.yaymodule.databinding.PaymentBindingImpl;
import com.ralrora.yaymodule.databinding.OrderStatusBindingImpl;
import com.ralrora.yaymodule.databinding.OrderItemBindingImpl2;
import com.ralrora.yaymodule.databinding.SvipOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a key that was never put,
     * so 0 must stay free to mean the layout does not belong to this module.
     */
    private static final int LAYOUT_MODULEYAYACTIVITYBOOKORDER = 1;

    private static final int LAYOUT_MODULEYAYACTIVITYCOUPONSLAYOUT = 2;

    private static final int LAYOUT_MODULEYAYACTIVITYCREAMDETAIL = 3;

    private static final int LAYOUT_MODULEYAYACTIVITYORDERDETAIL = 4;

    private static final int LAYOUT_MODULEYAYACTIVITYORDEREVALUATE = 5;

    private static final int LAYOUT_MODULEYAYACTIVITYORDERLIST = 6;

    private static final int LAYOUT_MODULEYAYACTIVITYORDEROPERATE = 7;

    private static final int LAYOUT_MODULEYAYACTIVITYPAYORDER = 8;

    private static final int LAYOUT_MODULEYAYACTIVITYPLAYRANK = 9;

    private static final int LAYOUT_MODULEYAYACTIVITYSYSTEMMESSAGE = 10;

    private static final int LAYOUT_MODULEYAYACTIVITYUSERSHARE = 11;

    private static final int LAYOUT_MODULEYAYFRAGMENTORDERLIST = 12;

    private static final int LAYOUT_MODULEYAYFRAGMENTPLAY = 13;

    private static final int LAYOUT_MODULEYAYFRAGMENTPLAYINDEX = 14;

    private static final int LAYOUT_MODULEYAYFRAGMENTPLAYOTHER = 15;

    private static final int LAYOUT_MODULEYAYFRAGMENTPLAYRANK = 16;

    private static final int LAYOUT_MODULEYAYITEMCOUPON = 17;

    private static final int LAYOUT_MODULEYAYITEMCREAMMORESKILL = 18;

    private static final int LAYOUT_MODULEYAYITEMORDERLISTLAYOUT = 19;

    private static final int LAYOUT_MODULEYAYITEMORDEROPERATE = 20;

    private static final int LAYOUT_MODULEYAYITEMPLAYCREAMEVALUATELAYOUT = 21;

    private static final int LAYOUT_MODULEYAYITEMPLAYCREAMLAYOUT = 22;

    private static final int LAYOUT_MODULEYAYITEMPLAYRANKNORMALLAYOUT = 23;

    private static final int LAYOUT_MODULEYAYITEMPLAYRANKTOPLAYOUT = 24;

    private static final int LAYOUT_MODULEYAYITEMSYSTEMMESSAGELAYOUT = 25;

    private static final int LAYOUT_MODULEYAYORDERCENTERMSGLIST = 26;

    /**
     * Each index is used exactly once, both as a value in layoutIds and as a case label below;
     * reusing a number would make two layouts select the same case.
     */
    private static final int LAYOUT_MODULEYAYVIEWSHARELAYOUT = 27;

    private static final int LAYOUT_POPUPORDEROPERATELAYOUT = 28;

    private static final int LAYOUT_POPUPPAYORDERLAYOUT = 29;

    private static final int LAYOUT_VIEWORDERSTATUSLAYOUT = 30;

    private static final int LAYOUT_YAYORDERCENTERMSGITEM = 31;

    /**
     * The highest index is 32, matching the initial capacities of layoutIds and sKeys.
     */
    private static final int LAYOUT_YAYPAYORDERBOTTOMSHEETDIALOG = 32;

    /**
     * Keys are R.layout ids, which are sparse large integers, so a SparseIntArray avoids boxing
     * them while still mapping each one to a dense index from 1 to 32.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(32);

    static {
        // Keyed by R.layout id, valued by local index. For example,
        // R.layout.module_yay_item_coupon maps to 17, and 17 selects the case that builds
        // ItemSkillTitleBindingImpl.
        layoutIds.put(R.layout.module_yay_activity_book_order, LAYOUT_MODULEYAYACTIVITYBOOKORDER);
        layoutIds.put(R.layout.module_yay_activity_coupons_layout, LAYOUT_MODULEYAYACTIVITYCOUPONSLAYOUT);
        layoutIds.put(R.layout.module_yay_activity_cream_detail, LAYOUT_MODULEYAYACTIVITYCREAMDETAIL);
        layoutIds.put(R.layout.module_yay_activity_order_detail, LAYOUT_MODULEYAYACTIVITYORDERDETAIL);
        layoutIds.put(R.layout.module_yay_activity_order_evaluate, LAYOUT_MODULEYAYACTIVITYORDEREVALUATE);
        layoutIds.put(R.layout.module_yay_activity_order_list, LAYOUT_MODULEYAYACTIVITYORDERLIST);
        layoutIds.put(R.layout.module_yay_activity_order_operate, LAYOUT_MODULEYAYACTIVITYORDEROPERATE);
        layoutIds.put(R.layout.module_yay_activity_pay_order, LAYOUT_MODULEYAYACTIVITYPAYORDER);
        layoutIds.put(R.layout.module_yay_activity_play_rank, LAYOUT_MODULEYAYACTIVITYPLAYRANK);
        layoutIds.put(R.layout.module_yay_activity_system_message, LAYOUT_MODULEYAYACTIVITYSYSTEMMESSAGE);
        layoutIds.put(R.layout.module_yay_activity_user_share, LAYOUT_MODULEYAYACTIVITYUSERSHARE);
        layoutIds.put(R.layout.module_yay_fragment_order_list, LAYOUT_MODULEYAYFRAGMENTORDERLIST);
        layoutIds.put(R.layout.module_yay_fragment_play, LAYOUT_MODULEYAYFRAGMENTPLAY);
        layoutIds.put(R.layout.module_yay_fragment_play_index, LAYOUT_MODULEYAYFRAGMENTPLAYINDEX);
        layoutIds.put(R.layout.module_yay_fragment_play_other, LAYOUT_MODULEYAYFRAGMENTPLAYOTHER);
        layoutIds.put(R.layout.module_yay_fragment_play_rank, LAYOUT_MODULEYAYFRAGMENTPLAYRANK);
        layoutIds.put(R.layout.module_yay_item_coupon, LAYOUT_MODULEYAYITEMCOUPON);
        layoutIds.put(R.layout.module_yay_item_cream_more_skill, LAYOUT_MODULEYAYITEMCREAMMORESKILL);
        layoutIds.put(R.layout.module_yay_item_order_list_layout, LAYOUT_MODULEYAYITEMORDERLISTLAYOUT);
        layoutIds.put(R.layout.module_yay_item_order_operate, LAYOUT_MODULEYAYITEMORDEROPERATE);
        layoutIds.put(R.layout.module_yay_item_play_cream_evaluate_layout, LAYOUT_MODULEYAYITEMPLAYCREAMEVALUATELAYOUT);
        layoutIds.put(R.layout.module_yay_item_play_cream_layout, LAYOUT_MODULEYAYITEMPLAYCREAMLAYOUT);
        layoutIds.put(R.layout.module_yay_item_play_rank_normal_layout, LAYOUT_MODULEYAYITEMPLAYRANKNORMALLAYOUT);
        layoutIds.put(R.layout.module_yay_item_play_rank_top_layout, LAYOUT_MODULEYAYITEMPLAYRANKTOPLAYOUT);
        layoutIds.put(R.layout.module_yay_item_system_message_layout, LAYOUT_MODULEYAYITEMSYSTEMMESSAGELAYOUT);
        layoutIds.put(R.layout.module_yay_order_center_msg_list, LAYOUT_MODULEYAYORDERCENTERMSGLIST);
        layoutIds.put(R.layout.module_yay_view_share_layout, LAYOUT_MODULEYAYVIEWSHARELAYOUT);
        layoutIds.put(R.layout.popup_order_operate_layout, LAYOUT_POPUPORDEROPERATELAYOUT);
        layoutIds.put(R.layout.popup_pay_order_layout, LAYOUT_POPUPPAYORDERLAYOUT);
        layoutIds.put(R.layout.view_order_status_layout, LAYOUT_VIEWORDERSTATUSLAYOUT);
        layoutIds.put(R.layout.yay_order_center_msg_item, LAYOUT_YAYORDERCENTERMSGITEM);
        // Adding a layout takes four matching edits: a new constant, a put here, a switch case
        // with its tag literal, and an sKeys entry with the same tag string.
        layoutIds.put(R.layout.yay_pay_order_bottom_sheet_dialog, LAYOUT_YAYPAYORDERBOTTOMSHEETDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id from another module was never put, so get yields 0 and the method skips straight
        // to returning null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before choosing a case, so a root view with no tag fails with
            // RuntimeException for every layout known here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The only accepted tag is "layout/", then the layout name, then "_0", which is
                // the same string sKeys maps back to this layout, so the two tables must change
                // together.
                case  LAYOUT_MODULEYAYACTIVITYBOOKORDER: {
                    if ("layout/module_yay_activity_book_order_0".equals(tag)) {
                        return new OrderConfirmBindingImpl(bindingComponent, view);
                    }
                    // Reached when the tag is non-null but differs; equals on the literal is false
                    // for any non-String tag as well, so such a tag also throws here.
                    throw new IllegalArgumentException("The tag for module_yay_activity_book_order is invalid. Received: " + tag);
                }
                // Binding class names in this module do not follow the layout names, so this
                // switch is the only place that pairs, for example, the coupons layout with
                // CouponListBindingImpl.
                case  LAYOUT_MODULEYAYACTIVITYCOUPONSLAYOUT: {
                    if ("layout/module_yay_activity_coupons_layout_0".equals(tag)) {
                        return new CouponListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_coupons_layout is invalid. Received: " + tag);
                }
                // CreamDetailBinding is one of several classes here without the Impl suffix; each
                // of them is still built with the same component and view arguments.
                case  LAYOUT_MODULEYAYACTIVITYCREAMDETAIL: {
                    if ("layout/module_yay_activity_cream_detail_0".equals(tag)) {
                        return new CreamDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_cream_detail is invalid. Received: " + tag);
                }
                // Index 4: the order detail layout tagged
                // layout/module_yay_activity_order_detail_0 yields OrderDetailBindingImpl.
                case  LAYOUT_MODULEYAYACTIVITYORDERDETAIL: {
                    if ("layout/module_yay_activity_order_detail_0".equals(tag)) {
                        return new OrderDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_order_detail is invalid. Received: " + tag);
                }
                // Index 5 uses EvaluateBindingImpl2, while index 21 uses EvaluateBindingImpl; both
                // take the same constructor arguments, so swapping them would still compile but
                // bind the wrong layout.
                case  LAYOUT_MODULEYAYACTIVITYORDEREVALUATE: {
                    if ("layout/module_yay_activity_order_evaluate_0".equals(tag)) {
                        return new EvaluateBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_order_evaluate is invalid. Received: " + tag);
                }
                // Index 6: the order list activity layout is bound with TabsBindingImpl rather
                // than a class named after the order list.
                case  LAYOUT_MODULEYAYACTIVITYORDERLIST: {
                    if ("layout/module_yay_activity_order_list_0".equals(tag)) {
                        return new TabsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_order_list is invalid. Received: " + tag);
                }
                // Index 7 uses OrderOperateBindingImpl2, while the popup layout at index 28 uses
                // OrderOperateBindingImpl; keep the suffixes apart when editing either case.
                case  LAYOUT_MODULEYAYACTIVITYORDEROPERATE: {
                    if ("layout/module_yay_activity_order_operate_0".equals(tag)) {
                        return new OrderOperateBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_order_operate is invalid. Received: " + tag);
                }
                // Index 8 builds OrderPaymentBinding for the pay order activity; the pay popup at
                // 29 and the bottom sheet dialog at 32 use PaymentBindingImpl and
                // SvipOrderBindingImpl instead.
                case  LAYOUT_MODULEYAYACTIVITYPAYORDER: {
                    if ("layout/module_yay_activity_pay_order_0".equals(tag)) {
                        return new OrderPaymentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_pay_order is invalid. Received: " + tag);
                }
                // Index 9: the play rank activity layout maps to TabToolbarBinding, whereas the
                // play rank fragment at index 16 maps to PlayRankBindingImpl.
                case  LAYOUT_MODULEYAYACTIVITYPLAYRANK: {
                    if ("layout/module_yay_activity_play_rank_0".equals(tag)) {
                        return new TabToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_play_rank is invalid. Received: " + tag);
                }
                // Index 10: the system message activity layout is bound with
                // RefreshListToolbarBinding.
                case  LAYOUT_MODULEYAYACTIVITYSYSTEMMESSAGE: {
                    if ("layout/module_yay_activity_system_message_0".equals(tag)) {
                        return new RefreshListToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_system_message is invalid. Received: " + tag);
                }
                // Index 11: the user share activity layout is bound with FrameBinding, whereas the
                // share view layout at index 27 uses UserItemBindingImpl.
                case  LAYOUT_MODULEYAYACTIVITYUSERSHARE: {
                    if ("layout/module_yay_activity_user_share_0".equals(tag)) {
                        return new FrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_activity_user_share is invalid. Received: " + tag);
                }
                // Index 12: the order list fragment layout is bound with RefreshRecyclerBinding.
                case  LAYOUT_MODULEYAYFRAGMENTORDERLIST: {
                    if ("layout/module_yay_fragment_order_list_0".equals(tag)) {
                        return new RefreshRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_fragment_order_list is invalid. Received: " + tag);
                }
                // Indices 13 to 16 cover the four play fragment layouts, each with its own binding
                // class; index 13 builds PlayOrderTabBinding.
                case  LAYOUT_MODULEYAYFRAGMENTPLAY: {
                    if ("layout/module_yay_fragment_play_0".equals(tag)) {
                        return new PlayOrderTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_fragment_play is invalid. Received: " + tag);
                }
                // Index 14: the play index fragment yields PlayBindingImpl.
                case  LAYOUT_MODULEYAYFRAGMENTPLAYINDEX: {
                    if ("layout/module_yay_fragment_play_index_0".equals(tag)) {
                        return new PlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_fragment_play_index is invalid. Received: " + tag);
                }
                // Index 15: the play other fragment yields PlayRecommendBindingImpl.
                case  LAYOUT_MODULEYAYFRAGMENTPLAYOTHER: {
                    if ("layout/module_yay_fragment_play_other_0".equals(tag)) {
                        return new PlayRecommendBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_fragment_play_other is invalid. Received: " + tag);
                }
                // Index 16: the play rank fragment yields PlayRankBindingImpl.
                case  LAYOUT_MODULEYAYFRAGMENTPLAYRANK: {
                    if ("layout/module_yay_fragment_play_rank_0".equals(tag)) {
                        return new PlayRankBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_fragment_play_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_MODULEYAYITEMCOUPON: {
                    if ("layout/module_yay_item_coupon_0".equals(tag)) {
                        return new ItemSkillTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_coupon is invalid. Received: " + tag);
                }
                // Index 18: the more-skill item layout yields SkillProductBindingImpl, which is
                // separate from the ItemSkillTitleBindingImpl built at index 17.
                case  LAYOUT_MODULEYAYITEMCREAMMORESKILL: {
                    if ("layout/module_yay_item_cream_more_skill_0".equals(tag)) {
                        return new SkillProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_cream_more_skill is invalid. Received: " + tag);
                }
                // Index 19 uses OrderItemBindingImpl, while the order center message item at index
                // 31 uses OrderItemBindingImpl2.
                case  LAYOUT_MODULEYAYITEMORDERLISTLAYOUT: {
                    if ("layout/module_yay_item_order_list_layout_0".equals(tag)) {
                        return new OrderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_order_list_layout is invalid. Received: " + tag);
                }
                // Index 20: the order operate item layout yields ItemOrderOperateBindingImpl,
                // which is distinct from both OrderOperate binding classes.
                case  LAYOUT_MODULEYAYITEMORDEROPERATE: {
                    if ("layout/module_yay_item_order_operate_0".equals(tag)) {
                        return new ItemOrderOperateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_order_operate is invalid. Received: " + tag);
                }
                // Index 21: the cream evaluate item builds EvaluateBindingImpl, which is not the
                // class used at index 5.
                case  LAYOUT_MODULEYAYITEMPLAYCREAMEVALUATELAYOUT: {
                    if ("layout/module_yay_item_play_cream_evaluate_layout_0".equals(tag)) {
                        return new EvaluateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_play_cream_evaluate_layout is invalid. Received: " + tag);
                }
                // Index 22: the cream item layout yields CreamItemBindingImpl.
                case  LAYOUT_MODULEYAYITEMPLAYCREAMLAYOUT: {
                    if ("layout/module_yay_item_play_cream_layout_0".equals(tag)) {
                        return new CreamItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_play_cream_layout is invalid. Received: " + tag);
                }
                // Indices 23 and 24 split rank rows into normal and top layouts, bound with
                // RankItemBindingImpl and RankListBindingImpl respectively.
                case  LAYOUT_MODULEYAYITEMPLAYRANKNORMALLAYOUT: {
                    if ("layout/module_yay_item_play_rank_normal_layout_0".equals(tag)) {
                        return new RankItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_play_rank_normal_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MODULEYAYITEMPLAYRANKTOPLAYOUT: {
                    if ("layout/module_yay_item_play_rank_top_layout_0".equals(tag)) {
                        return new RankListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_play_rank_top_layout is invalid. Received: " + tag);
                }
                // Index 25: the system message item layout yields MessageItemBindingImpl.
                case  LAYOUT_MODULEYAYITEMSYSTEMMESSAGELAYOUT: {
                    if ("layout/module_yay_item_system_message_layout_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_item_system_message_layout is invalid. Received: " + tag);
                }
                // Index 26: the order center message list layout yields
                // ActivityRecyclerBindingImpl.
                case  LAYOUT_MODULEYAYORDERCENTERMSGLIST: {
                    if ("layout/module_yay_order_center_msg_list_0".equals(tag)) {
                        return new ActivityRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_order_center_msg_list is invalid. Received: " + tag);
                }
                // Index 27: the share view layout yields UserItemBindingImpl.
                case  LAYOUT_MODULEYAYVIEWSHARELAYOUT: {
                    if ("layout/module_yay_view_share_layout_0".equals(tag)) {
                        return new UserItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for module_yay_view_share_layout is invalid. Received: " + tag);
                }
                // Indices 28 and 29 are the two popup layouts, whose names lack the module_yay
                // prefix; their tags follow the same "layout/…_0" pattern.
                case  LAYOUT_POPUPORDEROPERATELAYOUT: {
                    if ("layout/popup_order_operate_layout_0".equals(tag)) {
                        return new OrderOperateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_order_operate_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPPAYORDERLAYOUT: {
                    if ("layout/popup_pay_order_layout_0".equals(tag)) {
                        return new PaymentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_pay_order_layout is invalid. Received: " + tag);
                }
                // Index 30: the order status view layout yields OrderStatusBindingImpl.
                case  LAYOUT_VIEWORDERSTATUSLAYOUT: {
                    if ("layout/view_order_status_layout_0".equals(tag)) {
                        return new OrderStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_order_status_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_YAYORDERCENTERMSGITEM: {
                    if ("layout/yay_order_center_msg_item_0".equals(tag)) {
                        return new OrderItemBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yay_order_center_msg_item is invalid. Received: " + tag);
                }
                // Index 32 is the last entry; a new layout would take 33 and require raising both
                // table capacities to avoid a resize.
                case  LAYOUT_YAYPAYORDERBOTTOMSHEETDIALOG: {
                    if ("layout/yay_pay_order_bottom_sheet_dialog_0".equals(tag)) {
                        return new SvipOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yay_pay_order_bottom_sheet_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids unknown to this module, since every known index has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a layout known here, the first view still needs a tag or the method throws, but no
        // case follows, so even a tagged known layout gets null back.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Guarding null keeps the lookup from passing null into the HashMap and returns the same 0
        // as for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Reverse of getDataBinder's tag check: "layout/module_yay_item_coupon_0" returns
        // R.layout.module_yay_item_coupon, and a tag not listed in sKeys returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 equals the number of mappers added below, one for each module whose layouts
        // this mapper does not cover.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // Each call builds fresh mapper instances rather than returning shared ones.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.project.snqu.share.DataBinderMapperImpl());
        result.add(new com.ralrora.app.router.DataBinderMapperImpl());
        result.add(new com.ralrora.core.base.DataBinderMapperImpl());
        result.add(new com.ralrora.third.pay.DataBinderMapperImpl());
        result.add(new com.ralrora.v6.api.DataBinderMapperImpl());
        result.add(new com.ralrora.v6.style.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested holder, the class is initialized on the first read of sKeys, so the tag table is
     * built only once getLayoutId first runs with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys must match the tag literals in getDataBinder character for character, or a layout
         * resolves in one direction and fails in the other.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            sKeys.put("layout/module_yay_activity_book_order_0", R.layout.module_yay_activity_book_order);
            sKeys.put("layout/module_yay_activity_coupons_layout_0", R.layout.module_yay_activity_coupons_layout);
            sKeys.put("layout/module_yay_activity_cream_detail_0", R.layout.module_yay_activity_cream_detail);
            sKeys.put("layout/module_yay_activity_order_detail_0", R.layout.module_yay_activity_order_detail);
            sKeys.put("layout/module_yay_activity_order_evaluate_0", R.layout.module_yay_activity_order_evaluate);
            sKeys.put("layout/module_yay_activity_order_list_0", R.layout.module_yay_activity_order_list);
            sKeys.put("layout/module_yay_activity_order_operate_0", R.layout.module_yay_activity_order_operate);
            sKeys.put("layout/module_yay_activity_pay_order_0", R.layout.module_yay_activity_pay_order);
            sKeys.put("layout/module_yay_activity_play_rank_0", R.layout.module_yay_activity_play_rank);
            sKeys.put("layout/module_yay_activity_system_message_0", R.layout.module_yay_activity_system_message);
            sKeys.put("layout/module_yay_activity_user_share_0", R.layout.module_yay_activity_user_share);
            sKeys.put("layout/module_yay_fragment_order_list_0", R.layout.module_yay_fragment_order_list);
            sKeys.put("layout/module_yay_fragment_play_0", R.layout.module_yay_fragment_play);
            sKeys.put("layout/module_yay_fragment_play_index_0", R.layout.module_yay_fragment_play_index);
            sKeys.put("layout/module_yay_fragment_play_other_0", R.layout.module_yay_fragment_play_other);
            sKeys.put("layout/module_yay_fragment_play_rank_0", R.layout.module_yay_fragment_play_rank);
            sKeys.put("layout/module_yay_item_coupon_0", R.layout.module_yay_item_coupon);
            sKeys.put("layout/module_yay_item_cream_more_skill_0", R.layout.module_yay_item_cream_more_skill);
            sKeys.put("layout/module_yay_item_order_list_layout_0", R.layout.module_yay_item_order_list_layout);
            sKeys.put("layout/module_yay_item_order_operate_0", R.layout.module_yay_item_order_operate);
            sKeys.put("layout/module_yay_item_play_cream_evaluate_layout_0", R.layout.module_yay_item_play_cream_evaluate_layout);
            sKeys.put("layout/module_yay_item_play_cream_layout_0", R.layout.module_yay_item_play_cream_layout);
            sKeys.put("layout/module_yay_item_play_rank_normal_layout_0", R.layout.module_yay_item_play_rank_normal_layout);
            sKeys.put("layout/module_yay_item_play_rank_top_layout_0", R.layout.module_yay_item_play_rank_top_layout);
            sKeys.put("layout/module_yay_item_system_message_layout_0", R.layout.module_yay_item_system_message_layout);
            sKeys.put("layout/module_yay_order_center_msg_list_0", R.layout.module_yay_order_center_msg_list);
            sKeys.put("layout/module_yay_view_share_layout_0", R.layout.module_yay_view_share_layout);
            sKeys.put("layout/popup_order_operate_layout_0", R.layout.popup_order_operate_layout);
            sKeys.put("layout/popup_pay_order_layout_0", R.layout.popup_pay_order_layout);
            sKeys.put("layout/view_order_status_layout_0", R.layout.view_order_status_layout);
            sKeys.put("layout/yay_order_center_msg_item_0", R.layout.yay_order_center_msg_item);
            sKeys.put("layout/yay_pay_order_bottom_sheet_dialog_0", R.layout.yay_pay_order_bottom_sheet_dialog);
        }
    }
}
