/*
 * Shows a titled list of text lines with a tip, backed by a TextLineAdapter. setListData replaces
 * the adapter's data, and item clicks go to a listener set by the caller. The layout comes from
 * getView, and binding and list setup finish in the constructor, so the setters work right after
 * construction.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.TextLineAdapter;

import java.util.List;

public class PrSetDialog extends BaseDialog {
    @BindView(R.id.tv_set_title)
    TextView mTvSetTitle;
    @BindView(R.id.set_rv)
    RecyclerView mSetRv;
    private TextLineAdapter mTextLineListAdapter;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public PrSetDialog(Context context) {
        super(context);

        // Binding looks views up in the dialog's window. It must therefore come after
        // super(context) and before any use of the fields below.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mSetRv.setLayoutManager(layoutManager);

        // The adapter is created once per dialog, and setListData edits its list in place instead
        // of swapping adapters.
        mTextLineListAdapter = new TextLineAdapter(context, false);
        mSetRv.setAdapter(mTextLineListAdapter);
    }

    @Override
    public View getView() {
        // Inflating with a null parent means this call does not apply the root element's layout
        // params from the XML.
        return getLayoutInflater().inflate(R.layout.dialog_private_room_set, null);
    }

    public void setTitle(String title) {
        mTvSetTitle.setText(title);
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    public void setListData(List<String> datas) {
        if (datas == null) {return;}
        // Replaces the current entries with the new list. Null input leaves
        // the list unchanged.
        mTextLineListAdapter.getDatas().clear();
        mTextLineListAdapter.getDatas().addAll(datas);
        // notifyDataSetChanged redraws every row because the whole list content was swapped.
        mTextLineListAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(TextLineAdapter.OnItemClickListener listener) {
        // The constructor always sets the adapter, so this check never skips after construction.
        if (mTextLineListAdapter != null) {
            mTextLineListAdapter.setOnItemClickListener(listener);
        }
    }
}
