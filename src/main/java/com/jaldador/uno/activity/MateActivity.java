/*
 * Runs a timed matching screen. A single button toggles between starting and cancelling: starting
 * consumes a daily chance from ChanceModel, shows the remaining count and plays a background
 * animation, then a delayed task opens MoreOrResultActivity. The flags matching and matchDone are
 * shared by the click handler and that delayed task and decide whether the result screen opens.
 * The title from the bundle sets the header and picks the code sent on, and the title bar's rule
 * action opens ExpainActivity.
 */
package com.jaldador.uno.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.jaldador.uno.mymodel.ChanceModel;
import com.jaldador.uno.mymodel.UserModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

import java.util.Random;

public class MateActivity extends BaseActivity {

    /**
     * Remaining chances as last read from ChanceModel, after update on the start path.
     */
    public int chanceNum;
    /**
     * True while a match is in progress and the button reads as cancel.
     */
    public boolean matching;
    /**
     * Read by the delayed task: the result screen opens only if this is true when the delay
     * expires.
     */
    public boolean matchDone;
    public String title;
    /** Runs the delayed end of the match; a cancel or leaving the screen drops it. */
    public Handler matchHandler = new Handler();

    @BindView(R.id.anim_bg)
    public ImageView imageAnim;

    @BindView(R.id.startbtn)
    public Button button;

    @BindView(R.id.head_iv)
    public ImageView headIv;

    @BindView(R.id.mateNum_tv)
    public TextView mateNumTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mate);

        // Views must be bound before setupViews, which uses them.
        ButterKnife.bind(this);
        setupViews();

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorTextB));
    }

    public final void setupViews(){
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.anim_mate_bg);

        // The empty default keeps title non-null for the equals check in the delayed task.
        title = getBundle().getString("title","");

        setTitleBarWithAction(R.mipmap.ic_return,title, Color.WHITE,"规则",Color.WHITE);

        //获取用户头像
        Glide.with(this)
                .load(UserModel.getInstance().getUser().getHeadurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel path: both flags flip back, the animation stops and the label returns to
                // the start text.
                if (matching){
                    matchDone = !matchDone;
                    matching = !matching;
                    matchHandler.removeCallbacksAndMessages(null);
                    imageAnim.clearAnimation();
                    button.setText("开始匹配");
                }
                else {
                    // With no chance left today the button is disabled and no match starts.
                    if (ChanceModel.getInstance().getChanceNum() == 0){
                        button.setEnabled(false);
                        return;
                    }
                    matching = !matching;
                    ChanceModel.getInstance().update();
                    chanceNum = ChanceModel.getInstance().getChanceNum();
                    mateNumTV.setText("今天还有" + chanceNum + "次机会");

                    matchDone = !matchDone;
                    button.setText("取消匹配");

                    imageAnim.startAnimation(animation);
                    //设置延时时间，匹配结束
                    int matchtime = new Random().nextInt(5)+3;
                    matchHandler.postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            // A cancel before the delay ends removes this task, and so does
                            // leaving the screen.
                            if (matchDone && !isFinishing()){
                                Bundle bundle = new Bundle();
                                // One specific title sends 20 as "activity", and any other title
                                // sends 22.
                                if (title.equals("语音闪配")) {
                                    bundle.putInt("activity", 20);
                                } else {
                                    bundle.putInt("activity", 22);
                                }
                                openActivity(MoreOrResultActivity.class,bundle,true);
                            }
                        }
                    }, matchtime * 1000);
                }
            }
        });

        setOnRuleClickListener(new OnRuleClickListener() {
            @Override
            public void onRuleClick() {
                openActivity(ExpainActivity.class, null, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        matchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
