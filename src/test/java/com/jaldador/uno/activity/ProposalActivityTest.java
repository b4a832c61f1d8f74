package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrono.app.ticking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** The older feedback form, which nothing opens: started by its class. */
@RunWith(RobolectricTestRunner.class)
public class ProposalActivityTest {
    @Test
    public void itNeedsBothFieldsThenThanksAndCloses() throws Exception {
        Host.newProcess();
        ProposalActivity proposal = Robolectric.buildActivity(ProposalActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) proposal.findViewById(R.id.title_Tv)).getText().toString());
        View commit = proposal.findViewById(R.id.tv_commit);
        commit.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) proposal.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        commit.performClick();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) proposal.findViewById(R.id.edt_contact)).setText("13912345678");
        commit.performClick();
        assertEquals("我们已经收到您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(proposal.isFinishing());
    }
}
