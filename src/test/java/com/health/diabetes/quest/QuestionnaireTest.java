/*
 * Fills in four questionnaires in the order the app unlocks them and checks that each is sent to
 * the backend and shown again in its history screen. The basic, awareness and knowledge
 * questionnaires are opened from the home task with code "10"; each test seeds the earlier ones
 * with QuestSteps.filled so that the task moves on to the next. The compliance questionnaire is
 * opened from the plan once the other three are seeded. Each test checks the validation message of
 * the first unanswered item through save. After sending, the Me tab's questionnaire records list
 * is opened and its history screen is compared with what was entered. Quiz answer tips are
 * compared against the WRONG text colour, and the tests cover both a missing server and an expired
 * login.
 */
package com.health.diabetes.quest;

import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.AppRun.type;
import static com.health.diabetes.quest.QuestSteps.column;
import static com.health.diabetes.quest.QuestSteps.confirm;
import static com.health.diabetes.quest.QuestSteps.filled;
import static com.health.diabetes.quest.QuestSteps.meList;
import static com.health.diabetes.quest.QuestSteps.row;
import static com.health.diabetes.quest.QuestSteps.save;
import static com.health.diabetes.quest.QuestSteps.tap;
import static com.health.diabetes.quest.QuestSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BasicQuestionnaireActivity;
import com.health.diabetes.ui.activity.BasicQuestionnaireHisActivity;
import com.health.diabetes.ui.activity.DiabetesAwarenessActivity;
import com.health.diabetes.ui.activity.DiabetesAwarenessHisActivity;
import com.health.diabetes.ui.activity.DiabetesComplianceActivity;
import com.health.diabetes.ui.activity.DiabetesComplianceHisActivity;
import com.health.diabetes.ui.activity.DiabetesKnowledgeActivity;
import com.health.diabetes.ui.activity.DiabetesKnowledgeHisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The questionnaires from today's home task and the plan, sent to the backend and shown again from the Me tab's records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuestionnaireTest {

    /**
     * Text colour the quizzes give an answer tip when the user's choice was wrong; the other tips
     * must have a different colour.
     */
    private static final int WRONG = Color.parseColor("#ED4014");

    /** Basic questionnaire: each unanswered item has its message; confirm sends it; its history shows the answers. */
    @Test
    public void basicQuestionnaire() throws Exception {
        Activity home = QuestSteps.home();
        Activity form = AppRun.homeTask(home, "10");
        assertTrue(form instanceof BasicQuestionnaireActivity);
        // Forms opened from a home task are started with the showTaskTip extra set.
        assertTrue(form.getIntent().getBooleanExtra("showTaskTip", false));

        // save clears earlier toasts and returns the new one, so each call shows the first item
        // still missing; the messages go in form order from sex to expenditure.
        assertEquals("请选择性别", save(form));
        tap(form, R.id.rbSexWomen);
        assertEquals("请选择生日", save(form));
        // Tapping the birth field opens a date picker; confirming it unchanged sets today's date.
        tap(form, R.id.tv_birth);
        confirm();
        String birth = text(form, R.id.tv_birth);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), birth);
        assertEquals("请选择民族", save(form));
        tap(form, R.id.rbNationEthnicHan);
        assertEquals("请选择婚姻状况", save(form));
        tap(form, R.id.rbMatrimonyMarried);
        assertEquals("请选择教育程度", save(form));
        tap(form, R.id.rbEducationUniversity);
        assertEquals("请选择职业", save(form));
        // Two jobs are tapped, but the history shows only 教师, so the second choice replaces the
        // first.
        tap(form, R.id.tvJobLaborer, R.id.tvJobTeacher);
        assertEquals("请输入每年去医院次数", save(form));
        type(form, R.id.et_hospital_count, "3");
        assertEquals("请输入医疗费用支出", save(form));
        type(form, R.id.et_expenditure, "2000");
        save(form);
        confirm();
        toast("提交问卷成功");
        // The success toast does not close the dialog: a dialog is still showing afterwards.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView records = meList(home, R.id.questionnaire_record_layout);
        assertEquals(Arrays.asList("补充基础调查"), column(records, R.id.tv_name));
        tap(row(records, "补充基础调查"));
        Activity his = AppRun.next(3000);
        assertTrue(his instanceof BasicQuestionnaireHisActivity);
        assertTrue(AppRun.until(() -> text(his, R.id.tv_expenditure).equals("2000"), 5000));
        assertEquals(Arrays.asList("女", birth, "汉族", "已婚", "大学及以上", "教师", "3"), Arrays.asList(text(his, R.id.tv_sex),
                text(his, R.id.tv_birth), text(his, R.id.tv_nationality), text(his, R.id.tv_marriage),
                text(his, R.id.tv_education), text(his, R.id.tv_profession), text(his, R.id.tv_hospital_count)));
    }

    /** Awareness quiz (today's task once the basic one is filled): answers sent, right answers shown with wrong ones marked, and again in its history. */
    @Test
    public void awarenessQuiz() throws Exception {
        QuestSteps.screened();
        // Seeds the eight basic answers as question ids 1 to 8; with the basic questionnaire done,
        // the same home task opens the awareness quiz.
        filled(1, 1, "男", "1980-01-01", "汉族", "已婚", "大专", "工人", "2", "500");
        Activity home = QuestSteps.start();
        Activity quiz = AppRun.homeTask(home, "10");
        assertTrue(quiz instanceof DiabetesAwarenessActivity);

        // Nothing is answered yet, so the first question's message comes back.
        assertEquals("请选择问题一答案", save(quiz));
        // Question one wrong (A), the rest right: B D A D D D A D E C.
        tap(quiz, R.id.ques1_btn1, R.id.ques2_btn4, R.id.ques3_btn1, R.id.ques4_btn4, R.id.ques5_btn4);
        assertEquals("请选择问题六答案", save(quiz));
        tap(quiz, R.id.ques6_btn4, R.id.ques7_btn1, R.id.ques8_btn4, R.id.ques9_btn5);
        assertEquals("请选择问题十答案", save(quiz));
        tap(quiz, R.id.ques10_btn3);
        save(quiz);
        confirm();
        TextView first = quiz.findViewById(R.id.tvFirstAnswer), second = quiz.findViewById(R.id.tvSecondAnswer);
        // After confirming, each question shows its correct answer; question one was answered A,
        // so its tip gives B in the wrong colour.
        assertEquals("正确答案为：B", text(first));
        assertEquals(WRONG, first.getCurrentTextColor());
        // Tips are shown for right answers too, just without the wrong colour.
        assertEquals(View.VISIBLE, second.getVisibility());
        assertNotEquals(WRONG, second.getCurrentTextColor());
        toast("提交问卷成功");
        // Once sent, the quiz becomes read-only: save is hidden and a back button takes its place.
        assertEquals(View.GONE, quiz.findViewById(R.id.save).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnBack).getVisibility());

        RecyclerView records = meList(home, R.id.questionnaire_record_layout);
        // Compared as sets, so the order of the records list does not matter.
        assertEquals(new HashSet<>(Arrays.asList("糖尿病认知", "补充基础调查")), new HashSet<>(column(records, R.id.tv_name)));
        tap(row(records, "糖尿病认知"));
        Activity his = AppRun.next(3000);
        assertTrue(his instanceof DiabetesAwarenessHisActivity);
        TextView tip = his.findViewById(R.id.tvFirstAnswer);
        assertTrue(AppRun.until(() -> text(tip).equals("正确答案为：B"), 5000));
        assertEquals(WRONG, tip.getCurrentTextColor());
        assertNotEquals(WRONG, ((TextView) his.findViewById(R.id.tvTenthAnswer)).getCurrentTextColor());
        // The history restores the checked radio button of each question from the stored answers.
        assertEquals(R.id.ques1_btn1, ((RadioGroup) his.findViewById(R.id.ques1_rg)).getCheckedRadioButtonId());
        assertEquals(R.id.ques9_btn5, ((RadioGroup) his.findViewById(R.id.ques9_rg)).getCheckedRadioButtonId());
    }

    /** Knowledge quiz (today's task after basic and awareness): answers sent, right answers shown with wrong ones marked, and again in its history. */
    @Test
    public void knowledgeQuiz() throws Exception {
        QuestSteps.screened();
        filled(1, 1, "男", "1980-01-01", "汉族", "已婚", "大专", "工人", "2", "500");
        // The ten awareness answers take question ids 9 to 18, right after the eight basic ones.
        filled(2, 9, "B", "D", "A", "D", "D", "D", "A", "D", "E", "C");
        Activity home = QuestSteps.start();
        Activity quiz = AppRun.homeTask(home, "10");
        assertTrue(quiz instanceof DiabetesKnowledgeActivity);

        // Question one right (B), question two wrong (A,B of A,B,C,D).
        tap(quiz, R.id.ques1_cb2, R.id.ques2_cb1, R.id.ques2_cb2, R.id.ques3_cb1, R.id.ques3_cb2, R.id.ques3_cb3);
        // Questions one to three are answered and four is not, so four's message comes back.
        assertEquals("请选择问题四答案", save(quiz));
        tap(quiz, R.id.ques4_btn1, R.id.ques5_cb1, R.id.ques5_cb2, R.id.ques5_cb3, R.id.ques5_cb4, R.id.ques6_cb1,
                R.id.ques7_cb1, R.id.ques8_cb1);
        assertEquals("请选择问题九答案", save(quiz));
        tap(quiz, R.id.ques9_btn2);
        save(quiz);
        confirm();
        TextView second = quiz.findViewById(R.id.tvSecondAnswer);
        // Question two needs all four boxes; A and B alone make it wrong, and the tip lists ABCD.
        assertEquals("正确答案为：ABCD", text(second));
        assertEquals(WRONG, second.getCurrentTextColor());
        assertNotEquals(WRONG, ((TextView) quiz.findViewById(R.id.tvFirstAnswer)).getCurrentTextColor());
        // The knowledge quiz confirms with "保存成功", not the awareness quiz's "提交问卷成功".
        toast("保存成功");

        RecyclerView records = meList(home, R.id.questionnaire_record_layout);
        tap(row(records, "糖尿病知识"));
        Activity his = AppRun.next(3000);
        assertTrue(his instanceof DiabetesKnowledgeHisActivity);
        TextView tip = his.findViewById(R.id.tvSecondAnswer);
        assertTrue(AppRun.until(() -> text(tip).equals("正确答案为：ABCD"), 5000));
        assertEquals(WRONG, tip.getCurrentTextColor());
        assertNotEquals(WRONG, ((TextView) his.findViewById(R.id.tvFifthAnswer)).getCurrentTextColor());
        // The stored answer A,B restores box two as checked and box three as unchecked.
        assertTrue(((CompoundButton) his.findViewById(R.id.ques2_cb2)).isChecked());
        assertFalse(((CompoundButton) his.findViewById(R.id.ques2_cb3)).isChecked());
        assertEquals(R.id.ques9_btn2, ((RadioGroup) his.findViewById(R.id.ques9_rg)).getCheckedRadioButtonId());
    }

    /** An expired login while the knowledge quiz is sent: the invalid-login dialog shows and the quiz is not taken as saved. */
    @Test
    public void expiredLoginWhileSendingAnswers() throws Exception {
        QuestSteps.screened();
        filled(1, 1, "男", "1980-01-01", "汉族", "已婚", "大专", "工人", "2", "500");
        filled(2, 9, "B", "D", "A", "D", "D", "D", "A", "D", "E", "C");
        Activity quiz = AppRun.homeTask(QuestSteps.start(), "10");
        // One choice per question, so every item passes validation and the send really reaches the
        // backend.
        tap(quiz, R.id.ques1_cb2, R.id.ques2_cb1, R.id.ques3_cb1, R.id.ques4_btn1, R.id.ques5_cb1, R.id.ques6_cb1,
                R.id.ques7_cb1, R.id.ques8_cb1, R.id.ques9_btn2);
        // Tokens are expired after the quiz is opened, so only the send is rejected.
        AppRun.backend().expireTokens();
        save(quiz);
        confirm();
        assertTrue(AppRun.until(DiabetesApplication::isLoginDialogShown, 5000));
        // Save stays visible, unlike the awareness quiz after a successful send, so the quiz has
        // not been treated as sent.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.save).getVisibility());
    }

    /** Compliance questionnaire (the plan's questionnaire once the other three are filled): the level reaches the backend; the records list all four; its history shows the answers. */
    @Test
    public void complianceQuestionnaire() throws Exception {
        QuestSteps.screened();
        filled(1, 1, "男", "1980-01-01", "汉族", "已婚", "大专", "工人", "2", "500");
        filled(2, 9, "B", "D", "A", "D", "D", "D", "A", "D", "E", "C");
        // The nine knowledge answers take question ids 19 to 27, after the awareness ones.
        filled(3, 19, "B", "A,B,C,D", "A,B,C", "A", "A,B,C,D", "A", "A", "A", "A");
        Activity home = QuestSteps.start();
        // The compliance questionnaire is reached from plan entry 6 rather than from a home task.
        Activity form = AppRun.planItem(home, 6);
        assertTrue(form instanceof DiabetesComplianceActivity);

        assertEquals("请选择问题一答案", save(form));
        // Question one "A" and question eight not "A": two points, 中依从度.
        tap(form, R.id.ques1_btn1, R.id.ques2_btn2, R.id.ques3_btn2, R.id.ques4_btn2, R.id.ques5_btn2, R.id.ques6_btn2,
                R.id.ques7_btn2);
        assertEquals("请选择问题八答案", save(form));
        tap(form, R.id.ques8_btn3);
        // The first try finds no server: the form stays as it is for another try.
        AppRun.noServer();
        save(form);
        confirm();
        // With no server, the form shows the app's network error string after confirmation.
        toast(form.getString(R.string.net_error_msg));
        assertFalse(form.isFinishing());
        AppRun.backend();
        // With the backend restored, the same filled form is sent again without any re-entry.
        save(form);
        confirm();
        toast("保存成功");
        assertTrue(form.isFinishing());

        List<Map<String, Object>> sent = QuestSteps.records("selectSelfQuestion");
        assertEquals(1, sent.size());
        // The backend stores the level the form computed, the type 4 that follows types 1 to 3
        // used by filled, and question eight's third button as "C".
        assertEquals("中依从度", sent.get(0).get("queRes"));
        assertEquals("4", sent.get(0).get("queTyp"));
        assertEquals("C", sent.get(0).get("queQ8"));

        RecyclerView records = meList(home, R.id.questionnaire_record_layout);
        assertEquals(new HashSet<>(Arrays.asList("治疗依从性", "糖尿病知识", "糖尿病认知", "补充基础调查")),
                new HashSet<>(column(records, R.id.tv_name)));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Checked with startsWith because the time field may carry more than the date.
        assertTrue(text(row(records, "治疗依从性").findViewById(R.id.tv_time)).startsWith(today));
        tap(row(records, "治疗依从性"));
        Activity his = AppRun.next(3000);
        assertTrue(his instanceof DiabetesComplianceHisActivity);
        final RadioGroup eighth = his.findViewById(R.id.ques8_rg);
        // The history loads asynchronously, so it polls until question eight's choice is restored.
        assertTrue(AppRun.until(() -> eighth.getCheckedRadioButtonId() == R.id.ques8_btn3, 5000));
        assertEquals(R.id.ques1_btn1, ((RadioGroup) his.findViewById(R.id.ques1_rg)).getCheckedRadioButtonId());
        assertEquals(R.id.ques2_btn2, ((RadioGroup) his.findViewById(R.id.ques2_rg)).getCheckedRadioButtonId());
        // The history is read-only: its save button is hidden.
        assertEquals(View.GONE, his.findViewById(R.id.save).getVisibility());
    }
}
