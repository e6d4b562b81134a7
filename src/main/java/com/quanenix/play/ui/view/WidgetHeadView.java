/*
 * Compound view that shows a circular head image with an overlay image, an optional name and an
 * optional sex icon, all inside mRoot. Sizes, the sex-icon flag and initial drawables come from
 * XML attributes read in the constructor. onFinishInflate applies them after inflating
 * R.layout.layout_widget into this view and binding its children. Three public setters then load
 * images through Glide and update visibility. Each setter handles missing strings differently, so
 * callers should check which one fits their data.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WidgetHeadView extends RelativeLayout{
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.widget)
    ImageView mWidget;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    /**
     * Head image size in pixels. Both default to 0 when the attribute is absent, and
     * onFinishInflate applies them unconditionally, so an unset head size lays the head out at 0
     * px.
     */
    private final int mCivWidth;
    private final int mCivHeight;
    private int mWidgetW;
    private int mWidgetH;
    /**
     * When true, onFinishInflate creates mSexIv; otherwise mSexIv stays null and every use of it
     * is guarded by this flag.
     */
    private boolean mHasSexIcon;
    private ImageView mSexIv;
    private Drawable mHeadDrawable;
    private Drawable mWidgetDrawable;

    public WidgetHeadView(Context context) {
        this(context,null);
    }

    public WidgetHeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WidgetHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // indices into R.styleable.WidgetHeadView
        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, R.styleable.WidgetHeadView);
        // Width is read from index 1 and height from index 0. The widget size uses indices 6 and
        // 5. getDimensionPixelOffset truncates the dimension to whole pixels.
        mCivWidth = ta.getDimensionPixelOffset(1,0);
        mCivHeight = ta.getDimensionPixelOffset(0,0);
        mWidgetW = ta.getDimensionPixelOffset(6,0);
        mWidgetH = ta.getDimensionPixelOffset(5,0);

        mHasSexIcon = ta.getBoolean(3,false);

        mHeadDrawable = ta.getDrawable(2);
        mWidgetDrawable = ta.getDrawable(4);

        // The TypedArray is recycled only after every value has been copied into fields.
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are inflated after XML inflation finishes, and binding must follow; binding
        // earlier would throw because the required ids do not exist yet.
        inflate(getContext(), R.layout.layout_widget, this);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams params = mCivHead.getLayoutParams();
        params.width = mCivWidth;
        params.height = mCivHeight;
        mCivHead.setLayoutParams(params);

        // The overlay keeps its layout-defined size unless both attributes are positive. For
        // example, a width of 40 and a height of 0 leaves it unchanged.
        if(mWidgetW > 0 && mWidgetH > 0){
            ViewGroup.LayoutParams wHeadParams = mWidget.getLayoutParams();
            wHeadParams.width = mWidgetW;
            wHeadParams.height = mWidgetH;
            mWidget.setLayoutParams(wHeadParams);
        }


        if(mHeadDrawable!=null){
            mCivHead.setImageDrawable(mHeadDrawable);
        }
        if(mWidgetDrawable!=null){
            mWidget.setImageDrawable(mWidgetDrawable);
        }

        if(mHasSexIcon) {
            mSexIv = new ImageView(getContext());
            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margins equal the head's width and height, so the icon's top-left corner is
            // offset from mRoot's top-left corner by the head size. It is added last and is drawn
            // above the earlier children.
            lp.setMargins(mCivWidth,mCivHeight,0,0);
            mSexIv.setLayoutParams(lp);
            mRoot.addView(mSexIv);
        }
    }


    /**
     * At least one string is required, because both branches read data[0]. Example: (true, "a")
     * has length 1, fails the >= 2 test, hides the widget and loads only the head.
     */
    public void setHeadAndWidget(boolean hasWidget,String... data){

        if(hasWidget && data.length>=2){
            mWidget.setVisibility(VISIBLE);
            String mCustomHead = data[0];
            String mRoomWedget = data[1];

            // The morenhead placeholder shows while the head loads; dontAnimate skips Glide's
            // transition when the image arrives.
            Glide.with(getContext())
                    .load(mCustomHead)
                    .placeholder(R.drawable.morenhead)
                    .dontAnimate()
                    .into(mCivHead);
            Glide.with(getContext())
                    .load(mRoomWedget)
                    .dontAnimate()
                    .into(mWidget);
        }else{
            // INVISIBLE keeps the widget's space in the layout, so the head does not shift when
            // the overlay is hidden.
            mWidget.setVisibility(INVISIBLE);
            String mCustomHead = data[0];
            Glide.with(getContext())
                    .load(mCustomHead)
                    .placeholder(R.drawable.morenhead)
                    .dontAnimate()
                    .into(mCivHead);
        }
    }

    public void setHeadAndWidget(String portrait, String widget) {
        // With an empty portrait, neither branch runs and both images keep whatever they showed
        // before.
        if(TextUtils.isEmpty(widget) && !TextUtils.isEmpty(portrait)){
            mWidget.setVisibility(INVISIBLE);
            Glide.with(getContext())
                    .load(portrait)
                    .placeholder(R.drawable.morenhead)
                    .dontAnimate()
                    .into(mCivHead);
        }else if(!TextUtils.isEmpty(portrait) && !TextUtils.isEmpty(widget)){
            mWidget.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(portrait)
                    .placeholder(R.drawable.morenhead)
                    .dontAnimate()
                    .into(mCivHead);
            Glide.with(getContext())
                    .load(widget)
                    .dontAnimate()
                    .into(mWidget);
        }
    }

    /**
     * Loads both images without checking for empty strings, unlike the setters above. Neither the
     * widget's nor the name's visibility is changed here, so an empty name leaves the name's
     * previous visibility and text.
     */
    public void setNormalData(String portrait, String widget,String name,int sex){
        Glide.with(getContext())
                .load(portrait)
                .placeholder(R.drawable.morenhead)
                .dontAnimate()
                .into(mCivHead);
        Glide.with(getContext())
                .load(widget)
                .dontAnimate()
                .into(mWidget);
        if(!TextUtils.isEmpty(name)){
            mTvName.setVisibility(VISIBLE);
            mTvName.setText(name);
        }
        // Sex 1 and 2 select an icon and show it, 0 hides it, and any other value leaves the icon
        // as it was.
        if(mHasSexIcon && sex==1){
            mSexIv.setImageResource(R.drawable.male_animal);
            mSexIv.setVisibility(VISIBLE);
        }
        if(mHasSexIcon && sex==2){
            mSexIv.setImageResource(R.drawable.female_animal);
            mSexIv.setVisibility(VISIBLE);
        }
        if(mHasSexIcon && sex==0){
            mSexIv.setVisibility(INVISIBLE);
        }
    }
}
