// Stand-in for com.tsuryo:swipeablerv (not served): the swipe callback a SwipeableRecyclerView hands its listener.
package com.tsuryo.swipeablerv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeLeftRightCallback extends ItemTouchHelper.SimpleCallback {

    public interface Listener {
        void onSwipedLeft(int position);

        void onSwipedRight(int position);
    }

    private final Listener listener;

    public SwipeLeftRightCallback(Listener listener) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (direction == ItemTouchHelper.LEFT) {
            listener.onSwipedLeft(position);
        } else {
            listener.onSwipedRight(position);
        }
    }
}
