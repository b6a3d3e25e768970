package com.ralrora.core.ui.widgets.swipevg;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks each list item's drag state and layout by item id, so rebinding a recycled layout
 * restores the item's open or closed state. Only states 2 and 3 count as open.
 */
public class SwipeRevealManager {

    private Map<String, Integer> dragStates = Collections.synchronizedMap(new HashMap<String, Integer>());//item滑动状态

    private Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());//存储所有滑动Item

    private Set<String> lockedIds = Collections.synchronizedSet(new HashSet<String>());//被锁定、不能滑动的item

    private volatile boolean mutualExclusive = false;//互斥 true->只有一个item能被打开

    private final Object lock = new Object();

    /**
     * Binds a layout to an id without animation, restoring the stored state. An unknown id starts
     * closed with state 0.
     */
    public void bind(final SwipeRevealLayout layout, final String id) {
        //需要时重新布局
        if (layout.shouldRequestLayout()) {
            layout.requestLayout();
        }
        //从layouts中移除现在传进来的SwipeRevealLayout
        layouts.values().remove(layout);
        //以当前id重新存入
        layouts.put(id, layout);

        // Stops any running animation from the previous binding before the state is snapped into
        // place.
        layout.abortAnimation();
        layout.setDragStateChangeListener(new SwipeRevealLayout.DragStateListener() {
            @Override
            public void onDragStateChanged(int state) {
                dragStates.put(id, state);
                //如果只能打开一个，需要将已打开的关闭
                if (mutualExclusive) {
                    // This runs on every drag state change, not only on open. closeOthers does
                    // nothing unless at least two items count as open.
                    closeOthers(id, layout);
                }
            }
        });
        //还没有被添加进SwipeRevealManager管理
        if (!dragStates.containsKey(id)) {
            dragStates.put(id, 0);
            layout.close(false);
        } else {
            int state = dragStates.get(id);
            //状态为0、1、4时关闭，其余状态打开
            if (state == 0 || state == 1 || state == 4) {
                layout.close(false);
            } else {
                layout.open(false);
            }
        }
        //是否锁住，item不能滑动
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void setMutualExclusive(boolean on) {
        mutualExclusive = on;
    }

    public void closeItem(String id) {
        synchronized (lock) {
            //closed状态
            dragStates.put(id, 0);
            if (layouts.containsKey(id)) {
                layouts.get(id).close(true);
            }
        }
    }

    /**
     * 关闭已打开的其它item
     *
     * @param id     当前item id
     * @param layout 当前item SwipeRevealLayout对象自身
     */
    private void closeOthers(String id, SwipeRevealLayout layout) {
        synchronized (lock) {
            //只有当已打开的item数量大于1时才处理(包括自己和已打开的其它item)
            if (countOpened() > 1) {
                //dragStates也要更新成close状态
                for (Map.Entry<String, Integer> entry : dragStates.entrySet()) {
                    //不需要更新自身
                    if (!entry.getKey().equals(id)) {
                        // Stored states are reset as well. Without this, a later bind would reopen
                        // the items closed below.
                        entry.setValue(0);
                    }
                }
                //将除自身之外的item都处理成close状态
                for (SwipeRevealLayout layout1 : layouts.values()) {
                    // Compared by reference because a layout can be reached only through its
                    // current id.
                    if (layout1 != layout) {
                        layout1.close(true);
                    }
                }
            }
        }
    }

    /**
     * 遍历dragStates计算已经打开的item有多少个（状态为2或3）
     */
    private int countOpened() {
        int count = 0;
        for (Integer dragState : dragStates.values()) {
            if (dragState == 2 || dragState == 3) {
                count++;
            }
        }
        return count;
    }
}
