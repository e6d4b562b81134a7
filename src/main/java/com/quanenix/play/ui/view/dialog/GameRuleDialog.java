/*
 * Shows the rules and a tip for one game, picked by the code passed to refeshUI after
 * construction. For the dz, zjn and three lrs codes, the rule text gets a clickable label that
 * opens WebViewActivity with a title and a URL from Constants. LinkMovementMethod is set in those
 * cases so the label reacts to taps. The dialog closes through the close button or, since it is
 * cancelable, the back key.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.utils.SpanTextBuilder;

/**
 * 游戏玩法规则dialog
 */

public class GameRuleDialog extends BaseDialog {

    @BindView(R.id.tv_rule_title)
    TextView tvRuleTitle;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Used to load string resources and to start WebViewActivity from the link clicks.
     */
    private Context mContext;

    public GameRuleDialog(Context context) {
        super(context);
        mContext = context;
        ButterKnife.bind(this);
        setCancelable(true);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_game_rule, null);
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        dismiss();
    }

    /**
     * 刷新ui
     */
    public void refeshUI(String gameCode, String gameName) {
        tvRuleTitle.setText(gameName + "游戏规则");
        // Shared by the branches that build their rule text with SpanTextBuilder.
        SpannableStringBuilder tipBuilder;
        switch (gameCode) {
            case "nhwc":
                // getText keeps any styling in the string resource, while getString, used in the
                // link branches, returns plain text.
                tvRule.setText(mContext.getText(R.string.game_rule_nhwc));
                tvTip.setText(mContext.getText(R.string.game_rule_nhwc_tip));
                break;
            case "cyjl":
                tvRule.setText(mContext.getText(R.string.game_rule_cyjl));
                tvTip.setText(mContext.getText(R.string.game_rule_cyjl_tip));
                break;
            case "cyjl2":
                tvRule.setText(mContext.getText(R.string.game_rule_cyjl2));
                tvTip.setText(mContext.getText(R.string.game_rule_cyjl2_tip));
                break;
            case "sswd":
                tvRule.setText(mContext.getText(R.string.game_rule_sswd));
                tvTip.setText(mContext.getText(R.string.game_rule_sswd_tip));
                break;
            // dz and dz2 share one branch, as do zjn and zjn2.
            case "dz":
            case "dz2":
                  int color=mContext.getResources().getColor(R.color.color_fed504);
                // The resource text is appended first, then the link label in colour 0xFF0000FF,
                // whose click opens the poker rule page.
                tipBuilder = SpanTextBuilder.create()
                        .append((CharSequence) mContext.getString(R.string.game_rule_dz))
                        .appendClickable("点此查看详情>>", 0xFF0000FF, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.startWebViewActivity(mContext, "德州扑克游戏规则", Constants.notice91Url);
                            }
                        }).getBuilder();
                tvRule.setText(tipBuilder);
                // Without LinkMovementMethod the clickable span would not receive taps.
                tvRule.setMovementMethod(LinkMovementMethod.getInstance());
                tvTip.setText(mContext.getText(R.string.game_rule_dz_tip));
                break;
            case "zjn":
            case "zjn2":
                // Here the label is not appended; it must already be inside the resource text,
                // which is turned into a plain String before the span is laid over it.
                String text = mContext.getText(R.string.game_rule_zjn).toString();
                // The resource string has to contain this exact label, because idx is used
                // directly as the span start.
                int idx = text.indexOf("点此查看详情>>");
                SpannableStringBuilder span = new SpannableStringBuilder(text);
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.startWebViewActivity(mContext, "斗金牛规则", Constants.notice76Url);
                    }
                }, idx, idx + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvRule.setText(span);
                tvRule.setMovementMethod(LinkMovementMethod.getInstance());
                tvTip.setText(mContext.getText(R.string.game_rule_zjn_tip));
                break;
            // The three lrs variants differ only in rule text and URL, and all three show the same
            // lrs tip string.
            case "lrs":
                tipBuilder = SpanTextBuilder.create()
                        .append((CharSequence) mContext.getString(R.string.game_rule_lrs))
                        .appendClickable("点此查看详情>>", 0xFF0000FF, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.startWebViewActivity(mContext, "狼人杀游戏规则", Constants.notice93Url);
                            }
                        }).getBuilder();
                tvRule.setText(tipBuilder);
                tvRule.setMovementMethod(LinkMovementMethod.getInstance());
                tvTip.setText(mContext.getText(R.string.game_rule_lrs_tip));
                break;
            case "lrs2":
                tipBuilder = SpanTextBuilder.create()
                        .append((CharSequence) mContext.getString(R.string.game_rule_lrs2))
                        .appendClickable("点此查看详情>>", 0xFF0000FF, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.startWebViewActivity(mContext, "狼人杀游戏规则", Constants.notice95Url);
                            }
                        }).getBuilder();
                tvRule.setText(tipBuilder);
                tvRule.setMovementMethod(LinkMovementMethod.getInstance());
                tvTip.setText(mContext.getText(R.string.game_rule_lrs_tip));
                break;
            case "lrs3":
                tipBuilder = SpanTextBuilder.create()
                        .append((CharSequence) mContext.getString(R.string.game_rule_lrs3))
                        .appendClickable("点此查看详情>>", 0xFF0000FF, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.startWebViewActivity(mContext, "狼人杀游戏规则", Constants.notice96Url);
                            }
                        }).getBuilder();
                tvRule.setText(tipBuilder);
                tvRule.setMovementMethod(LinkMovementMethod.getInstance());
                tvTip.setText(mContext.getText(R.string.game_rule_lrs_tip));
                break;
        }
    }

}
