/*
 * Copies the "secretId" long extra from the launching intent into a SecretDetailActivity when the
 * router injects it.
 */
package com.selrono.app.ticking.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SecretDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecretDetailActivity substitute = (SecretDetailActivity)target;
    // If the extra is absent, the field's current value is the default, so it stays as it was (0
    // on a fresh instance).
    substitute.secretId = substitute.getIntent().getLongExtra("secretId", substitute.secretId);
  }
}
