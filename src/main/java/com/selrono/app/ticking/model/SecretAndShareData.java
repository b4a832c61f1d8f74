/*
 * Holds a SecretVo together with its ShareVo. IssuePresenter fills it with Gson from the result of
 * secretAdd, and toString prints both parts.
 */
package com.selrono.app.ticking.model;

public class SecretAndShareData {
    private SecretVo secretData;
    private ShareVo shareData;

    public SecretVo getSecretData() {
        return secretData;
    }

    public void setSecretData(SecretVo secretData) {
        this.secretData = secretData;
    }

    public ShareVo getShareData() {
        return shareData;
    }

    public void setShareData(ShareVo shareData) {
        this.shareData = shareData;
    }

    @Override
    public String toString() {
        return "SecretAndShareData{" +
                "secretData=" + secretData +
                ", shareData=" + shareData +
                '}';
    }
}
