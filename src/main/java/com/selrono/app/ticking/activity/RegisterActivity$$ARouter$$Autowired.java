/*
 * Copies the launching Intent's "clean" int extra into the RegisterActivity passed to inject, as
 * its cleanFlag. When that extra is absent, the field keeps the value it already holds.
 */
package com.selrono.app.ticking.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.cleanFlag = substitute.getIntent().getIntExtra("clean", substitute.cleanFlag);
  }
}
