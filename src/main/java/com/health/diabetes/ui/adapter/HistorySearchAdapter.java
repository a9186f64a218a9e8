/*
 * Lists search keywords and removes one when its delete icon is tapped, sending that tap through
 * ClickAspect. DeleteClickListener builds a join point and packs itself, the view and the join
 * point into a HistorySearchClickInvocation. When the aspect proceeds, onClickBody runs, removes
 * the keyword from the shared list and refreshes the rows.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * The food search history. It shows the host's own keyword list, so the host's clear and item
 * click act on the same entries; a row's delete icon removes that keyword (DeleteClickListener).
 */
public class HistorySearchAdapter extends BaseAdapter {
    Context context;
    List<String> keywords;

    public HistorySearchAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_food_search_his, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(keywords.get(position));
        // A new listener on each bind captures this row's current position and replaces the one
        // set during the row's earlier use, so a recycled row deletes its own keyword.
        convertView.findViewById(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this, position));
        return convertView;
    }

    /**
     * Delete icon of one history row; the body runs through HistorySearchClickInvocation.
     */
    static class DeleteClickListener implements View.OnClickListener {
        /**
         * Built once in the static block and shared by every listener; it describes the onClick
         * execution that each tap's join point refers to.
         */
        private static JoinPoint.StaticPart staticPart = null;
        final HistorySearchAdapter adapter;
        final int position;

        static {
            Factory factory = new Factory("HistorySearchAdapter.java", DeleteClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.health.diabetes.ui.adapter.HistorySearchAdapter$1", "android.view.View", "v", "", "void"), 50);
        }

        DeleteClickListener(HistorySearchAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        static final void onClickBody(DeleteClickListener listener, View v, JoinPoint joinPoint) {
            // Removes by index (position is an int, so remove(int) is chosen over remove(Object)),
            // using the position captured when the row was bound.
            listener.adapter.keywords.remove(listener.position);
            // Later keywords shift down by one, so the rows are redrawn and rebound with their new
            // positions.
            listener.adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                // aroundClick receives the closure linked to the join point; its proceed calls
                // run, which calls onClickBody with this listener and the view.
                ClickAspect.aspectOf().aroundClick(new HistorySearchClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // onClick cannot declare checked exceptions; the unchecked generic cast is erased,
                // so the original throwable is rethrown without wrapping.
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
