/*
 * Keeps the list an adapter displays and turns each submitted list into change events. Submitting
 * null or a first list updates state and notifies at once. Otherwise a diff runs on the background
 * executor and its result is posted to the main executor. There it is applied only if no newer
 * submission has happened since. list, readOnlyList and maxScheduledGeneration are shared between
 * submitList and latchList.
 */
package com.ralrora.v6.style.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

public class ListDiffer<T> {
    @NonNull
    private final ListUpdateCallback listUpdateCallback;
    private final DifferConfig<T> config;

    @Nullable
    private List<T> list;

    /**
     * Counts submissions; a diff remembers the value it started with to tell whether it is still
     * the latest.
     */
    private int maxScheduledGeneration;

    @NonNull
    private List<T> readOnlyList = Collections.emptyList();

    public ListDiffer(@NonNull ListUpdateCallback listUpdateCallback,
            @NonNull DifferConfig<T> config) {
        this.listUpdateCallback = listUpdateCallback;
        this.config = config;
    }

    @NonNull
    public List<T> getCurrentList() {
        return readOnlyList;
    }

    public void submitList(List<T> newList) {
        List<T> oldList = list;
        // The check is by identity, so resubmitting the same instance after changing it produces
        // no events.
        if (newList == oldList) {
            // nothing to do
            return;
        }

        // incrementing generation means any currently-running diffs are discarded when they finish
        final int runGeneration = ++maxScheduledGeneration;

        // Reached only with a non-null oldList, since null equal to null returned above; the whole
        // old range is reported removed.
        if (newList == null) {
            int countRemoved = oldList.size();
            list = null;
            readOnlyList = Collections.emptyList();
            // notify last, after list is updated
            listUpdateCallback.onRemoved(0, countRemoved);
            return;
        }

        // No diff is needed for a first list: every row is reported inserted.
        if (oldList == null) {
            list = newList;
            readOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            listUpdateCallback.onInserted(0, newList.size());
            return;
        }

        // Both lists are read later on another thread, so callers should not change them until the
        // result is committed.
        config.getBackgroundThreadExecutor().execute(() -> runDiff(oldList, newList, runGeneration));
    }

    private void runDiff(List<T> oldList, List<T> newList, int runGeneration) {

        // Each position query reads both captured lists and defers item comparisons to the
        // configured ItemCallback.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return config.getDiffCallback()
                        .areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return config.getDiffCallback()
                        .areContentsTheSame(oldList.get(oldItemPosition),
                                newList.get(newItemPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return config.getDiffCallback()
                        .getChangePayload(oldList.get(oldItemPosition),
                                newList.get(newItemPosition));
            }
        });

        // Applying on the main executor keeps list changes and adapter notifications on one
        // thread.
        config.getMainThreadExecutor().execute(() -> latchList(runGeneration, newList, result));
    }

    private void latchList(int runGeneration, List newList, DiffUtil.DiffResult diffResult) {
        // Example: diffs for generations 2 and 3 run at once; if 2 finishes after 3 was submitted,
        // 2 is dropped and only 3 commits. Submitting null also bumps the count, so a pending diff
        // is dropped.
        if (maxScheduledGeneration == runGeneration) {
            commitList(newList, diffResult);
        }
    }

    private void commitList(@NonNull List<T> newList, @NonNull DiffUtil.DiffResult diffResult) {
        list = newList;
        readOnlyList = Collections.unmodifiableList(newList);
        // notify last, after list is updated
        diffResult.dispatchUpdatesTo(listUpdateCallback);
    }


}
