/*
 * Feeds an AdapterView with editable home functions, each cell showing the function's icon and
 * name plus a flag that is hidden or shows an add or a remove mark. Cells are reused through a
 * ViewHolder in the view's tag, and each bind gives the flag a listener tied to its position. A
 * flag click goes through ClickAspect.aroundClick as a join point, and onClickBody reports the
 * position to the listener set with setListener; the adapter itself never changes the list.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.HomeFunctionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class FunctionEditAdapter extends BaseAdapter
{
    /**
     * Must be set before any flag is clicked; onClickBody calls it with no null check, so a click
     * without a listener throws NullPointerException.
     */
    OnAddOrRemoveListener listener;
    private Context context;
    private List<HomeFunctionBean> items;
    
    public FunctionEditAdapter(final Context context, final List<HomeFunctionBean> list) {
        this.context = context;
        this.items = list;
    }
    
    public void setListener(final OnAddOrRemoveListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }
    
    @Override
    public Object getItem(final int n) {
        return this.items.get(n);
    }
    
    @Override
    public long getItemId(final int n) {
        return n;
    }
    
    @Override
    public View getView(final int n, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_edit_function, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)view.getTag();
        }
        final HomeFunctionBean homeFunctionBean = this.items.get(n);
        final boolean showAddOrRemoveTip = homeFunctionBean.getShowAddOrRemoveTip();
        final int tipType = homeFunctionBean.getTipType();
        if (!showAddOrRemoveTip) {
            // INVISIBLE rather than GONE keeps the flag's space, so cells line up whether or not
            // they show a flag.
            viewHolder.ivAddOrRemoveFlag.setVisibility(View.INVISIBLE);
        }
        else {
            viewHolder.ivAddOrRemoveFlag.setVisibility(View.VISIBLE);
            // Tip type 0 shows the add mark and 1 the remove mark; any other value loads nothing,
            // so a reused cell keeps its previous flag image.
            switch (tipType) {
                case 0: {
                    Glide.with(this.context).load(Integer.valueOf(R.drawable.ic_function_item_add)).into(viewHolder.ivAddOrRemoveFlag);
                    break;
                }
                case 1: {
                    Glide.with(this.context).load(Integer.valueOf(R.drawable.ic_function_item_remove)).into(viewHolder.ivAddOrRemoveFlag);
                    break;
                }
            }
        }
        // The icon is a drawable resource id, boxed so Glide loads it as a resource.
        Glide.with(this.context).load(Integer.valueOf(homeFunctionBean.getFunctionIcon())).into(viewHolder.ivItemImage);
        viewHolder.tvItemTitle.setText(homeFunctionBean.getFunctionName());
        // A fresh listener per bind captures this cell's current position.
        viewHolder.ivAddOrRemoveFlag.setOnClickListener(new AddOrRemoveClickListener(this, n));
        return view;
    }
    
    /**
     * Gets the adapter position of the cell whose flag was tapped; what to add or remove is left
     * to the implementer.
     */
    public interface OnAddOrRemoveListener
    {
        void onAddOrRemoveClick(final int position);
    }
    
    static class ViewHolder
    {
        @BindView(R.id.ivAddOrRemoveFlag)
        ImageView ivAddOrRemoveFlag;
        @BindView(R.id.ivItemImage)
        ImageView ivItemImage;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        
        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class AddOrRemoveClickListener
        implements View.OnClickListener
    {
        /**
         * Created once in the static block and shared by all instances as the base of each click's
         * join point.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final FunctionEditAdapter adapter;
        final int position;

        static
        {
            initStaticParts();
        }

        AddOrRemoveClickListener(FunctionEditAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        private static void initStaticParts()
        {
            Factory factory = new Factory("FunctionEditAdapter.java", AddOrRemoveClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.FunctionEditAdapter$1", "android.view.View", "v", "", "void"), 108);
        }

        // Click handling that runs once the click aspect lets the call proceed
        static final void onClickBody(AddOrRemoveClickListener clickListener, View view, JoinPoint joinPoint)
        {
            // The listener is read at click time, so one set after binding still receives the
            // click.
            clickListener.adapter.listener.onAddOrRemoveClick(clickListener.position);
        }

        @Override
        public void onClick(View paramView)
        {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, paramView);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] state = { this, paramView, joinPoint };
                // The join point has this listener as this and target and the view as argument;
                // listener, view and join point form the closure state passed to aroundClick.
                aspect.aroundClick(new FunctionEditClickHandler(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // Any throwable, checked ones included, is rethrown as the same object.
                throw rethrow(thrown);
            }
        }

        // Passes a checked throwable on without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The erased cast lets the original throwable escape unchanged; the declared return
            // type is never produced and only allows throw rethrow(...).
            throw (T) thrown;
        }
    }
}
