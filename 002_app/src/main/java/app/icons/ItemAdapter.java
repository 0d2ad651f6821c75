/*
 * A base RecyclerView adapter over a list, where each row is an ItemViewHolder whose root view
 * forwards clicks and long clicks to the adapter's listener. The item count follows dataList. The
 * listener is read when each event fires, so it can be set or replaced after the holders exist.
 */
package app.icons;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ml.custom.appiconcontainer.MainActivity;
import com.ml.custom.appiconcontainer.MainActivity$LoadTask$Callback$IconAdapter;

import java.util.List;

public abstract class ItemAdapter<T, R extends androidx.viewbinding.ViewBinding> extends RecyclerView.Adapter {

    /**
     * The constructor stores the given list itself, so later changes to it show in getItemCount.
     * The adapter must still be notified before rows refresh.
     */
    public List<T> dataList;

    public ItemEventCallback listener;

    public ItemAdapter(List<T> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * viewType is not read, so every row gets the same ItemBinding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the item binding is built from the activity held by the concrete adapter
        MainActivity activity = ((MainActivity$LoadTask$Callback$IconAdapter) this).val$callback.this$0.val$activity;
        MainActivity.ItemBinding binding = activity.new ItemBinding(activity);
        ItemViewHolder viewHolder = new ItemViewHolder<>(binding);
        // Listeners are attached once per holder here, not on every bind, and they look up the
        // position only when an event fires.
        setEventListener(viewHolder);
        return viewHolder;
    }

    private void setEventListener(final ItemViewHolder holder){
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }

    /**
     * This is an inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class ItemViewHolder<S extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {

        public S binding;

        public ItemViewHolder(S binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
