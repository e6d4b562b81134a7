/*
 * Item delegate for idiom-chain entries with state 0. It binds the avatar, the idiom with its
 * pinyin, the auto and change markers, and a meaning line. The meaning line is shown when the
 * boolean preference at prefKeyPrefix + "idiom_means" is true, which is also its default. Tapping
 * the avatar opens the user's profile; tapping the meaning or the idiom opens a meaning dialog
 * that is created once and reused.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.IdiomView;
import com.quanenix.play.ui.view.dialog.IdiomMeansDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdiomWordItem implements ItemViewDelegate<IdiomInfo> {

    private Context context;
    /**
     * Created on the first tap and kept for every later one, with its data replaced each time.
     */
    private IdiomMeansDialog meansDialog;
    /**
     * Prepended to "idiom_means" to form the preference key, so different prefixes read separate
     * settings.
     */
    private String prefKeyPrefix;

    public IdiomWordItem(Context context, String prefKeyPrefix) {
        this.context = context;
        this.prefKeyPrefix = prefKeyPrefix;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_idiom_word;
    }

    @Override
    public boolean isForViewType(IdiomInfo item, int position) {
        return item.getState() == 0;
    }

    @Override
    public void convert(ViewHolder holder, final IdiomInfo info, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_header);
        Glide.with(QuaneNixApplication.getInstance().getApplicationContext()).load(info.head).into(imageView);

        IdiomView idiomView = (IdiomView) holder.getView(R.id.idiom_view);
        holder.setVisible(R.id.iv_isauto, info.getIs_auto() == 1);
        idiomView.setText(info.getPinyin(), info.getWord());
        idiomView.setLastFoldText(info.isFold());
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // entry changed.
        holder.getView(R.id.icon_change).setVisibility(info.isChange() ? View.VISIBLE : View.INVISIBLE);

        final TextView tvMeans = (TextView) holder.getView(R.id.tv_means);
        if (PrefsUtils.getBoolean(prefKeyPrefix + "idiom_means", true)) {
            tvMeans.setVisibility(View.VISIBLE);
            // On overflow the marquee repeats forever and the view takes focus, because a TextView
            // marquee scrolls only while focused or selected. Otherwise it falls back to an end
            // ellipsis with no focus.
            if (isTextOverflow(tvMeans)) {
                tvMeans.setMarqueeRepeatLimit(-1);
                tvMeans.requestFocus();
                tvMeans.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                tvMeans.setMarqueeRepeatLimit(0);
                tvMeans.clearFocus();
                tvMeans.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            tvMeans.setVisibility(View.GONE);
        }
        // An empty or null meaning is replaced by a fixed placeholder string.
        holder.setText(R.id.tv_means, TextUtils.isEmpty(info.getMean()) ? "\u6682\u65e0" : info.getMean());

        holder.setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(context, String.valueOf(info.uid));
            }
        });
        holder.setOnClickListener(R.id.tv_means, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMeansDialog(info);
            }
        });
        idiomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMeansDialog(info);
            }
        });
    }

    /**
     * Loads the tapped entry into the shared dialog and shows it through DialogUtils.
     */
    private void showMeansDialog(IdiomInfo info) {
        if (meansDialog == null) {
            meansDialog = new IdiomMeansDialog(context);
        }
        meansDialog.setData(info);
        DialogUtils.show(meansDialog);
    }

    /**
     * Compares the measured width of the current text with the view width minus both paddings. For
     * example, a 300 px view with 10 px padding on each side overflows once the text measures over
     * 280 px. Before layout the width is 0, so the limit is negative and the result is true.
     */
    public static boolean isTextOverflow(TextView textView) {
        int pl = textView.getPaddingLeft() + textView.getPaddingRight();
        int width = textView.getWidth() - pl;
        TextPaint paintInstance = textView.getPaint();
        return paintInstance.measureText(textView.getText().toString()) > width;
    }
}
