/*
 * Tests the consult screen end to end under Robolectric. Questions are typed and sent, the
 * backend's knowledge matches appear as answer rows, and an opened answer becomes a reply row.
 * Rating a reply is then checked both on screen and in the backend's counts. consult() opens the
 * screen from the home grid and send() posts a question. matches() and ConsultSteps.count read the
 * backend's own view for comparison, ratingsSent() records each rating body sent, and marked()
 * reads a label's colour to tell whether a rating took effect.
 */
package com.health.diabetes.consult;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.consult.ConsultSteps.count;
import static com.health.diabetes.consult.ConsultSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.ConsultActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okio.Buffer;

/** 智能咨询: a question lists the backend's matching articles, one opens as a reply, and a reply is rated once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultTest {
    /**
     * The three answer labels of a match row, indexed in the same order as the backend's matches.
     */
    private static final int[] ANSWERS = {R.id.tv_answer_one, R.id.tv_answer_two, R.id.tv_answer_three};

    /** The home grid's 智能咨询 opens the consult screen. */
    private static Activity consult(HomeActivity home) throws Exception {
        // Tile index 3 of the home grid must be 智能咨询, and the click passes 3 as both position and
        // id.
        GridView grid = AppRun.fragment(home, HomeFragment.class).getView().findViewById(R.id.gvHomeFunctionModule);
        View tile = grid.getAdapter().getView(3, null, grid);
        assertEquals("智能咨询", text(tile.findViewById(R.id.tvItemTitle)));
        grid.performItemClick(tile, 3, 3);
        return AppRun.open(AppRun.started(ConsultActivity.class, 3000));
    }

    /** Types a question and sends it; the box is emptied. */
    private static RecyclerView send(Activity consult, String question) {
        EditText box = consult.findViewById(R.id.content);
        box.setText(question);
        tap(consult.findViewById(R.id.send_btn));
        // A whitespace-only question is left in the box, and any other is cleared. So "   "
        // expects "   " afterwards, while a real question expects "".
        assertEquals(question.trim().isEmpty() ? question : "", box.getText().toString());
        return consult.findViewById(R.id.recyclerView);
    }

    /** The backend's matches for a question, best first (as many as the screen lists). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> matches(String question) throws Exception {
        return (List<Map<String, Object>>) AppRun.result("/diabetes/app/nologin/home/queryKnowledgebyImport",
                Collections.singletonMap("inquiryContent", question));
    }

    /** The bodies of the rating calls the app sends from now on (sent as plain JSON). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> ratingsSent() {
        // The list is synchronized because the interceptor runs on OkHttp's call threads while the
        // test reads it from its own.
        final List<Map<String, Object>> sent = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
        // Rebuilds OkGo's client with an extra interceptor. Only requests whose path ends in
        // /editRecognition are copied: the body is written to a buffer and parsed as a JSON map.
        // Every request then still proceeds unchanged.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.url().encodedPath().endsWith("/editRecognition")) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                sent.add(new Gson().fromJson(body.readUtf8(), Map.class));
            }
            return chain.proceed(request);
        }).build());
        return sent;
    }

    /**
     * A rating counts as shown only when the label's text colour equals the app's lightBlue.
     */
    private static boolean marked(RecyclerView list, int position, int label) {
        return ((TextView) row(list, position).findViewById(label)).getCurrentTextColor()
                == RuntimeEnvironment.getApplication().getResources().getColor(R.color.lightBlue);
    }

    @Test
    public void askOpenAnAnswerAndRateItOnce() throws Exception {
        AppRun.backend();
        String iden = AppRun.loggedIn();
        Activity consult = consult(start(null));
        // The recorder is installed before any question is sent, so every later rating body is
        // captured.
        List<Map<String, Object>> ratings = ratingsSent();

        // A whitespace-only question shows a toast and adds no row.
        RecyclerView list = send(consult, "   ");
        assertEquals("请输入要咨询的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // The question shows at once; the backend's three best matches follow.
        String question = "糖尿病人能吃什么水果";
        send(consult, question);
        assertEquals(question, text(row(list, 0).findViewById(R.id.tv_question)));
        // Rows run question then matches, so a second row means the backend's matches arrived.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2, 10000));
        List<Map<String, Object>> found = matches(question);
        assertEquals(3, found.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(found.get(i).get("title"), text(row(list, 1).findViewById(ANSWERS[i])));
        }
        // The backend keeps the question for the user's message centre.
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> inbox = (List<Map<String, Object>>) AppRun.result("/diabetes/api/tidings/queryKHealthInquiryCount", auth());
        assertEquals("您咨询的“" + question + "”匹配到3条解答", inbox.get(0).get("tidingsmags"));

        // The second answer opens as a reply with the article's text.
        tap(row(list, 1).findViewById(R.id.tv_answer_two));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3, 10000));
        assertEquals(found.get(1).get("contentText"), text(row(list, 2).findViewById(R.id.tv_result)));

        // Useful: counted once on the backend, sent with the question asked and who asked it.
        String flow = (String) found.get(1).get("knowledgeFlow");
        // Both counts are read before rating, so the checks below compare changes rather than
        // absolute numbers.
        int useful = count(flow, "recognition");
        int notUseful = count(flow, "unrecognition");
        tap(row(list, 2).findViewById(R.id.useful_layout));
        assertTrue(AppRun.until(() -> marked(list, 2, R.id.tv_useful), 10000));
        assertEquals(useful + 1, count(flow, "recognition"));
        Map<String, Object> sent = ratings.get(0);
        assertEquals(flow, sent.get("knowledgeFlow"));
        assertEquals("1", sent.get("isRecognition"));
        assertEquals(question, sent.get("inquiryContent"));
        // inquiryby must equal the name saved in the Diabetes preferences (empty if none), and
        // inquirybyFlow the id that loggedIn returned.
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", 0).getString("name", ""), sent.get("inquiryby"));
        assertEquals(iden, sent.get("inquirybyFlow"));

        // A second rating of the same reply, either way, is refused on the screen.
        for (int label : new int[]{R.id.useful_layout, R.id.unuseful_layout}) {
            tap(row(list, 2).findViewById(label));
            assertEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
        }
        AppRun.idle(300);
        // Exactly one rating body was sent, so neither refusal reached the network, neither count
        // moved, and the useful mark stays.
        assertEquals(1, ratings.size());
        assertEquals(useful + 1, count(flow, "recognition"));
        assertEquals(notUseful, count(flow, "unrecognition"));
        assertTrue(marked(list, 2, R.id.tv_useful));
    }

    @Test
    public void noMatchFailedRatingAndExpiredLogin() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity consult = consult(start(null));

        // A question is cut at 500 characters; nothing matches this one: it stays without answers.
        String noMatch = new String(new char[600]).replace('\0', 'q');
        RecyclerView list = send(consult, noMatch);
        // 600 'q' characters are sent, and the question row shows only the first 500.
        assertEquals(noMatch.substring(0, 500), text(row(list, 0).findViewById(R.id.tv_question)));
        assertTrue(AppRun.until(() -> "未查询到相关内容".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the no-match toast, a short idle confirms that no answer row follows the question.
        AppRun.idle(200);
        assertEquals(1, list.getAdapter().getItemCount());

        String question = "胰岛素怎么保存";
        send(consult, question);
        // The unanswered question keeps row 0, so this question sits at 1, its matches at 2 and
        // the opened reply at 3.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3, 10000));
        tap(row(list, 2).findViewById(R.id.tv_answer_one));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 4, 10000));
        String flow = (String) matches(question).get(0).get("knowledgeFlow");
        int useful = count(flow, "recognition");

        // The server can't be reached: the failure shows and the reply may be rated again.
        AppRun.noServer();
        // Waiting on the toast count rather than the text catches a new toast even if its text
        // repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        tap(row(list, 3).findViewById(R.id.useful_layout));
        assertTrue(AppRun.until(() -> ShadowToast.shownToastCount() > toasts, 10000));
        assertNotEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertFalse(marked(list, 3, R.id.tv_useful));
        // With the backend restored, the same reply can be rated. The useful count then rises by
        // exactly one.
        AppRun.backend();
        tap(row(list, 3).findViewById(R.id.useful_layout));
        assertTrue(AppRun.until(() -> marked(list, 3, R.id.tv_useful), 10000));
        assertEquals(useful + 1, count(flow, "recognition"));

        // The login has expired: rating another reply asks to log in again and counts nothing.
        tap(row(list, 2).findViewById(R.id.tv_answer_two));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 5, 10000));
        String second = (String) matches(question).get(1).get("knowledgeFlow");
        int notUseful = count(second, "unrecognition");
        // With the backend's tokens expired, the not-useful tap must bring up a dialog that has a
        // confirm button. The count and the label stay unchanged.
        AppRun.backend().expireTokens();
        tap(row(list, 4).findViewById(R.id.unuseful_layout));
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null, 10000));
        assertEquals(notUseful, count(second, "unrecognition"));
        assertFalse(marked(list, 4, R.id.tv_unuseful));
    }
}
