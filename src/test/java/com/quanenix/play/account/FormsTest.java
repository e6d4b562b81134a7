/*
 * Pushes four form screens through their checks: the prize shipping address, feedback, reporting a
 * user, and a quiz question. Each test taps submit with a field still empty, reads the latest
 * toast to see which check refused it, fills that field and taps again. Success is the last
 * signal: an ok toast or the screen finishing. The report test also returns picked files through
 * onActivityResult with request code 102. Afterward it reads the body the app sent for
 * app/user/report from sent.
 */
package com.quanenix.play.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.EditAddressActivity;
import com.quanenix.play.ui.activity.FeedbackActivity;
import com.quanenix.play.ui.activity.ReportActivity;
import com.quanenix.play.ui.activity.SubmitQuestionActivity;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.google.gson.Gson;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.quanenix.play.account.ProfileTest.find;
import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prize shipping address; feedback; reporting a user; submitting a quiz question. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest extends StandInTest {

    /**
     * Address rows are compound views, and their text goes into the child with id edit, not into
     * the row itself.
     */
    private static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.edit)).setText(text);
    }

    @Test
    public void feedbackNeedsContentAndIsAcknowledged() {
        loggedIn();
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(fb, R.id.btn_submit);
        // Checks for empty fields answer at once, so this toast is read without waiting.
        assertEquals("你没有输入任何内容哦", toast());
        ((EditText) fb.findViewById(R.id.et_sug_content)).setText("好玩");
        click(fb, R.id.btn_submit);
        // The ok toast follows the reply to the sent feedback, which comes after the click, so it
        // is polled for.
        until(() -> "ok".equals(toast()));
    }

    @Test
    public void addressFieldsAreEachRequiredThenSavedAndDelivered() {
        loggedIn();
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class,
                new android.content.Intent().putExtra("id", "5")).setup().get();
        // Each tap is refused by the first empty field, in the order name, phone, area, detail.
        click(a, R.id.btn_confirm);
        assertEquals("请填写收货人", toast());
        type(a.findViewById(R.id.fet_name), "张三");
        click(a, R.id.btn_confirm);
        assertEquals("请填写手机号码", toast());
        type(a.findViewById(R.id.fet_phone), "13800000000");
        click(a, R.id.btn_confirm);
        assertEquals("请填写所在地区", toast());
        click(a, R.id.tv_area);
        // The area picker is an AlertDialog whose fields have no ids; find takes the first two
        // EditTexts, depth first, for province and city.
        AlertDialog picker = (AlertDialog) dialog();
        View form = picker.getWindow().getDecorView();
        ((EditText) find(form, EditText.class, 0)).setText("广东");
        ((EditText) find(form, EditText.class, 1)).setText("深圳");
        // The positive button writes the area back; the next toast being the detail check shows it
        // was accepted.
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        click(a, R.id.btn_confirm);
        assertEquals("请填写详细地址", toast());
        type(a.findViewById(R.id.fet_detail_area), "一路一号");
        click(a, R.id.btn_confirm);
        // A saved address finishes the screen, so isFinishing is the success signal.
        until(a::isFinishing);
    }

    /** A reason is required; a picked picture (not a .gif) is uploaded; the report with its note and picture is sent. */
    @Test
    public void reportNeedsAReasonAndSendsItsPicture() throws Exception {
        loggedIn();
        // The reasons come from the app config; two are set so the second can be picked and sent
        // as option=2.
        QuaneNixApplication.getInstance().setConfig(new Gson().fromJson("{\"report_option\":[\"色情\",\"广告\"]}", Config.class));
        ReportActivity r = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("UID", 10002)).setup().get();
        click(r, R.id.btn_confirm);
        assertEquals("请选择举报理由", toast());
        click(r, R.id.iv_pic);
        File gif = new File(r.getCacheDir(), "a.gif");
        // One byte is enough for the gif file to exist; its refusal toast is expected right away.
        Files.write(gif.toPath(), new byte[]{1});
        shadowOf(r).callOnActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif)));
        assertEquals("很抱歉，暂不支持本格式图片上传", toast());
        File jpg = new File(r.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // Unlike the gif, this is a real 8 by 8 JPEG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(r).callOnActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // The upload shows a dialog while it runs; that dialog hidden again marks the upload done.
        until(() -> dialog() != null && !dialog().isShowing());
        RecyclerView options = r.findViewById(R.id.rlv_options);
        // Nothing lays the list out in this test, and without a measure and a layout it has no
        // child views to click.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        // Child 1 is the second reason, which the request carries as option=2.
        click(options.getChildAt(1).findViewById(R.id.tv_option));
        ((EditText) r.findViewById(R.id.et_explain)).setText("刷屏");
        click(r, R.id.btn_confirm);
        until(() -> "ok".equals(toast()));
        // sent maps a request path to the body the app sent for it.
        String report = sent.get("app/user/report");
        assertTrue(report, report.contains("option=2") && report.contains("uid=10002") && report.contains("info=刷屏"));
        // The image URL must be an uploaded .jpg under /img/, which shows the upload's reply was
        // used in the report.
        assertTrue(report, report.matches(".*img_url=http://[^&]+/img/\\d+\\.jpg.*"));
    }

    /** The category row without a config; each required field refused by its hint; the picture tab needs an upload; a text question is sent. */
    @Test
    public void quizQuestionChecksThenSends() {
        loggedIn();
        SubmitQuestionActivity q = Robolectric.buildActivity(SubmitQuestionActivity.class).setup().get();
        click(q, R.id.layout_catory); // no config loaded yet: no category to pick, and no crash
        // Each tap is answered with the hint of the first empty field in this order; filling that
        // field lets the next tap reach the next one.
        int[] fields = {R.id.et_question, R.id.et_wrong_answer1, R.id.et_wrong_answer2, R.id.et_wrong_answer3, R.id.et_right_answer};
        for (int id : fields) {
            click(q, R.id.btn_submit_question);
            EditText field = q.findViewById(id);
            assertEquals(field.getHint().toString(), toast());
            field.setText("答" + id);
        }
        // On the picture tab a picture is required even though every text field is filled.
        click(q, R.id.tv_title_pic);
        click(q, R.id.btn_submit_question);
        assertEquals("请上传图片", toast());
        // Back on the words tab the same filled fields pass and the question is sent.
        click(q, R.id.tv_title_words);
        click(q, R.id.btn_submit_question);
        until(() -> "ok".equals(toast()));
    }
}
