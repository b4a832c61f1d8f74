/*
 * Runs a three-step quiz: it loads the question list, shows a random question with its answer
 * buttons and highlights the first step indicator. Each answer advances the step counter, moves
 * the highlight and draws a new question. An answer on the last step opens MoreOrResultActivity
 * instead. The change link animates the question area and draws another question without
 * advancing. All handlers share the step, list and Random fields.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldador.uno.mymodel.DataModel;
import com.jaldador.uno.mymodel.TestProblem;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.selrono.app.ticking.R;

import java.util.List;
import java.util.Random;

/**
 * 测试界面,随机抽取一题
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.one_0)
    public TextView one0;
    @BindView(R.id.one_1)
    public TextView one1;
    @BindView(R.id.two_0)
    public TextView two0;
    @BindView(R.id.two_1)
    public TextView two1;
    @BindView(R.id.three_0)
    public TextView three0;
    @BindView(R.id.three_1)
    public TextView three1;
    @BindView(R.id.context_tv)
    public TextView contextTV;
    @BindView(R.id.btn_1)
    public Button btn1;
    @BindView(R.id.btn_2)
    public Button btn2;
    @BindView(R.id.btn_3)
    public Button btn3;
    @BindView(R.id.layout_test)
    public LinearLayout linearLayout;
    /**
     * Starts at 0 and only OnClickTest raises it, so it stays within 0 to 2.
     */
    public int step;
    public List<TestProblem> problems;
    public Random random;
    public Animation animation;

    @OnClick({R.id.change_Tv, R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void OnClickTest(View view) {
        if (view.getId() == R.id.change_Tv) {
            linearLayout.startAnimation(animation);
            showRandomProblem();
        } else {
            // Answers at step 0 and step 1 move to 1 and 2, while an answer at step 2 opens
            // the result screen instead of advancing.
            if (this.step == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("activity", 22);
                openActivity(MoreOrResultActivity.class, bundle, true);
            } else {
                this.step++;
                showStep(this.step);
                showRandomProblem();
            }
        }
    }

    /**
     * Resets each pair to plain (_0 shown, _1 hidden), then swaps only the pair for step i; i = 1
     * hides two0 and shows two1, and any other value leaves all three plain.
     */
    public final void showStep(int i) {
        one0.setVisibility(View.VISIBLE);
        one1.setVisibility(View.INVISIBLE);
        two0.setVisibility(View.VISIBLE);
        two1.setVisibility(View.INVISIBLE);
        three0.setVisibility(View.VISIBLE);
        three1.setVisibility(View.INVISIBLE);
        switch (i) {
            case 0:
                one0.setVisibility(View.INVISIBLE);
                one1.setVisibility(View.VISIBLE);
                break;
            case 1:
                two0.setVisibility(View.INVISIBLE);
                two1.setVisibility(View.VISIBLE);
                break;
            case 2:
                three1.setVisibility(View.VISIBLE);
                three0.setVisibility(View.INVISIBLE);
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since initData writes to the bound views.
        initData();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public final void initData() {
        initTitle(R.mipmap.ic_return, "灵魂问答", -1);
        problems = DataModel.getTestProblemList();
        random = new Random();
        showRandomProblem();
        showStep(this.step);
        // Loaded last; only the change-link click uses it, and that click cannot arrive before
        // onCreate returns.
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_testdialog);
    }

    /**
     * 显示文本内容以及设置按钮
     */
    public final void showRandomProblem() {
        // nextInt(24) yields 0 to 23, so the list must hold at least 24 questions.
        TestProblem testProblem = problems.get(random.nextInt(24));
        // Three options fill all buttons; any other count fills two and hides the third with GONE,
        // so at least two options are needed.
        if (testProblem.getOptList().size() == 3) {
            contextTV.setText(testProblem.getQuestion());
            btn1.setText(testProblem.getOptList().get(0));
            btn2.setText(testProblem.getOptList().get(1));
            btn3.setText(testProblem.getOptList().get(2));
            btn3.setVisibility(View.VISIBLE);
        } else {
            contextTV.setText(testProblem.getQuestion());
            btn1.setText(testProblem.getOptList().get(0));
            btn2.setText(testProblem.getOptList().get(1));
            btn3.setVisibility(View.GONE);
        }
    }
}
