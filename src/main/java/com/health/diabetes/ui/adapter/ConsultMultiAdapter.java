/*
 * Displays a consultation as a mixed list of question, answer-choice and result rows, where each
 * item's type picks its layout. Every row reads the same Consult.Detail fields from its item, then
 * uses only the ones its type needs: the question text, up to three underlined answer choices, or
 * the chosen answer with a useful/not useful rating. Taps on the answer and rating views are
 * registered as child clicks, so the listener attached to the adapter decides what each tap does.
 */
package com.health.diabetes.ui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.entity.Consult;
import com.health.diabetes.entity.ConsultMultipleItem;

import java.util.List;

public class ConsultMultiAdapter extends BaseMultiItemQuickAdapter<ConsultMultipleItem, BaseViewHolder> {
    public ConsultMultiAdapter(List<ConsultMultipleItem> list) {
        super(list);
        // Type numbers 1, 2 and 3 must match what each ConsultMultipleItem reports as its item
        // type, because convert switches on the same numbers to decide which views exist.
        addItemType(1, R.layout.view_item_consult_question);
        addItemType(2, R.layout.view_item_consult_list);
        addItemType(3, R.layout.view_item_consult_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultMultipleItem consultMultipleItem) {
        SpannableString spannableString;
        // All six fields are read before the switch, even for rows that use only one or two of
        // them, so getData must return a non-null Detail for every item.
        Consult.Detail data = consultMultipleItem.getData();
        String question = data.getQuestion();
        String firstAnswer = data.getFirstAnswer();
        String secondAnswer = data.getSecondAnswer();
        String thirdAnswer = data.getThirdAnswer();
        String selectAnswer = data.getSelectAnswer();
        String selectedResult = data.getSelectedResult();
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_question, (CharSequence) question);
                return;
            case 2:
                // A non-empty answer is wrapped in a SpannableString with an UnderlineSpan over
                // its full length, so a 5-character answer is underlined from index 0 to 5; an
                // empty or null answer goes to setGone instead of getting text.
                if (!TextUtils.isEmpty(firstAnswer)) {
                    spannableString = new SpannableString(firstAnswer);
                    spannableString.setSpan(new UnderlineSpan(), 0, firstAnswer.length(), 0);
                    holder.setText(R.id.tv_answer_one, spannableString);
                } else {
                    holder.setGone(R.id.tv_answer_one, true);
                }
                if (!TextUtils.isEmpty(secondAnswer)) {
                    spannableString = new SpannableString(secondAnswer);
                    spannableString.setSpan(new UnderlineSpan(), 0, secondAnswer.length(), 0);
                    holder.setText(R.id.tv_answer_two, spannableString);
                } else {
                    holder.setGone(R.id.tv_answer_two, true);
                }
                if (!TextUtils.isEmpty(thirdAnswer)) {
                    spannableString = new SpannableString(thirdAnswer);
                    spannableString.setSpan(new UnderlineSpan(), 0, thirdAnswer.length(), 0);
                    holder.setText(R.id.tv_answer_three, spannableString);
                } else {
                    holder.setGone(R.id.tv_answer_three, true);
                }
                // Listeners are added to all three answer views, whether or not each one received
                // text.
                holder.addOnClickListener(R.id.tv_answer_one);
                holder.addOnClickListener(R.id.tv_answer_two);
                holder.addOnClickListener(R.id.tv_answer_three);
                return;
            case 3:
                holder.setText(R.id.tv_result, (CharSequence) selectAnswer);
                // The hash switch only narrows the candidates and equals confirms the match: "1"
                // maps to index 0, which highlights the useful side in lightBlue with the selected
                // thumb icon, and "0" maps to index 1, which highlights the not-useful side.
                if (!TextUtils.isEmpty(selectedResult)) {
                    // 65535 marks no match; any value other than "0" or "1" keeps it, so neither
                    // case below runs and the rating views keep whatever styling they already had.
                    char resultIndex = 65535;
                    switch (selectedResult.hashCode()) {
                        case 48:
                            if (selectedResult.equals("0")) {
                                resultIndex = 1;
                                break;
                            }
                            break;
                        case 49:
                            if (selectedResult.equals("1")) {
                                resultIndex = 0;
                                break;
                            }
                            break;
                    }
                    switch (resultIndex) {
                        case 0:
                            holder.setTextColor(R.id.tv_useful, DiabetesApplication.getContext().getResources().getColor(R.color.lightBlue));
                            holder.setImageResource(R.id.iv_useful, (int) R.mipmap.ic_zan_selected);
                            holder.setTextColor(R.id.tv_unuseful, DiabetesApplication.getContext().getResources().getColor(R.color.darkGrey));
                            holder.setImageResource(R.id.iv_unuseful, (int) R.mipmap.ic_unuseful_normal);
                            break;
                        case 1:
                            holder.setTextColor(R.id.tv_useful, DiabetesApplication.getContext().getResources().getColor(R.color.darkGrey));
                            holder.setImageResource(R.id.iv_useful, (int) R.mipmap.ic_zan_normal);
                            holder.setTextColor(R.id.tv_unuseful, DiabetesApplication.getContext().getResources().getColor(R.color.lightBlue));
                            holder.setImageResource(R.id.iv_unuseful, (int) R.mipmap.ic_unuseful_selected);
                            break;
                    }
                } else {
                    // With no rating recorded, both sides get darkGrey text and their normal
                    // icons.
                    holder.setTextColor(R.id.tv_useful, DiabetesApplication.getContext().getResources().getColor(R.color.darkGrey));
                    holder.setImageResource(R.id.iv_useful, (int) R.mipmap.ic_zan_normal);
                    holder.setTextColor(R.id.tv_unuseful, DiabetesApplication.getContext().getResources().getColor(R.color.darkGrey));
                    holder.setImageResource(R.id.iv_unuseful, (int) R.mipmap.ic_unuseful_normal);
                }
                // The whole useful and not-useful areas are registered as child clicks, so a tap
                // anywhere on either side reaches the adapter's listener.
                holder.addOnClickListener(R.id.useful_layout);
                holder.addOnClickListener(R.id.unuseful_layout);
                return;
            default:
                return;
        }
    }
}
