/*
 * Lists daily tasks for a user who is not logged in. Each row has an icon, a description, and a
 * button that shows done, to-do, or, on the last row, a login prompt. Tapping an unfinished task's
 * button opens LoginActivity when the button's tag is one of six known task kinds. The click body
 * runs inside ClickAspect.aroundClick with a join point built from a per-class static part.
 * setListViewHeight sizes a ListView to fit either every row or only the first two.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.entity.UnLoginDayTask;
import com.health.diabetes.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class UnLoginDayTaskAdapter extends BaseAdapter {
    List<UnLoginDayTask> tasks;
    Context context;
    private int itemHeight;

    public UnLoginDayTaskAdapter(Context context, List<UnLoginDayTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public UnLoginDayTask getTask(int position) {
        return tasks.get(position);
    }

    /**
     * Sets the ListView's layout height to its measured rows plus dividers, using the list's own
     * adapter. With three 100px rows and 2px dividers, isAll true gives 300 + 2×2 = 304 and isAll
     * false gives 100 + 100 + 2 = 202. A list with no adapter is left unchanged.
     */
    public void setListViewHeight(ListView listView, boolean isAll) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        // With isAll false exactly two rows are measured, so the adapter must hold at least two
        // items.
        int num = isAll ? adapter.getCount() : 2;
        for (int i = 0; i < num; i++) {
            // A fresh view is built for each row, so measuring never disturbs rows already on
            // screen.
            View item = adapter.getView(i, null, listView);
            // Both measure specs are UNSPECIFIED, so each row reports its natural height with no
            // width limit.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (isAll) {
            // The gaps between n rows number n - 1.
            height += listView.getDividerHeight() * (adapter.getCount() - 1);
        } else {
            height += listView.getDividerHeight();
        }
        params.height = height;
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unlogin_daytask_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tvTaskDesc.setText(tasks.get(position).getTaskDesc());
        holder.ivTaskIcon.setImageResource(tasks.get(position).getIcon());
        // The tag carries the task kind that handleClick switches on.
        holder.btnGoToFinish.setTag(tasks.get(position).getTag());
        if (tasks.get(position).isFinish()) {
            holder.btnGoToFinish.setText("已完成");
            holder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.lightGrey));
            holder.btnGoToFinish.setBackgroundResource(R.drawable.shape_btn_cantclick);
            // setOnClickListener below makes the button clickable again, so the isFinish check in
            // handleClick is what keeps a finished task from opening login.
            holder.btnGoToFinish.setClickable(false);
        } else {
            holder.btnGoToFinish.setText("去完成");
            // The last row's unfinished button reads 去登录 instead of 去完成.
            if (position == tasks.size() - 1) {
                holder.btnGoToFinish.setText("去登录");
            }
            holder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnGoToFinish.setBackgroundResource(R.drawable.shape_login_btn);
        }
        holder.btnGoToFinish.setOnClickListener(new GoToLoginClickListener(this, position));
        itemHeight = convertView.getMeasuredHeight();
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivTaskIcon)
        ImageView ivTaskIcon;
        @BindView(R.id.tvTaskDesc)
        TextView tvTaskDesc;
        @BindView(R.id.btnGoToFinish)
        Button btnGoToFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GoToLoginClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart staticPart = null;
        final UnLoginDayTaskAdapter adapter;
        final int position;

        static {
            initStaticParts();
        }

        GoToLoginClickListener(UnLoginDayTaskAdapter unLoginDayTaskAdapter, int i) {
            this.adapter = unLoginDayTaskAdapter;
            this.position = i;
        }

        /**
         * Builds the AspectJ static part for an execution of onClick(View), used for every click's
         * join point.
         */
        private static void initStaticParts() {
            Factory factory;
            staticPart = (factory = new Factory("UnLoginDayTaskAdapter.java", GoToLoginClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.UnLoginDayTaskAdapter$1", "android.view.View", "v",
                    "", "void"), 124);
        }

        /**
         * Finished tasks do nothing. Each of the six listed tags breaks out of the switch and
         * opens LoginActivity, and any other tag returns without navigating. A null tag makes the
         * String switch throw NullPointerException.
         */
        static final void handleClick(GoToLoginClickListener _this, View view, JoinPoint joinPoint) {
            if (_this.adapter.tasks.get(_this.position).isFinish()) {
                return;
            }
            switch ((String) view.getTag()) {
                case "beforeBloodSugar":
                    break;
                case "afterBloodSugar":
                    break;
                case "bloodPressure":
                    break;
                case "weight":
                    break;
                case "food":
                    break;
                case "sport":
                    break;
                default:
                    return;
            }
            _this.adapter.context.startActivity(new Intent(_this.adapter.context, LoginActivity.class));
        }

        @Override
        public void onClick(View view) {
            try {
                // This listener is both this and target, with the clicked view as the only
                // argument.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] args = {this, view, joinPoint};
                // The body runs through the aspect's aroundClick. args follow handleClick's
                // parameter order.
                aspect.aroundClick(new UnLoginDayTaskClickHandler(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Rethrows the original Throwable unwrapped, because T is inferred as RuntimeException and
         * the cast is erased.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
