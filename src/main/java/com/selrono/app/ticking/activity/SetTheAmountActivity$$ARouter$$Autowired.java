/*
 * Copies route extras into a SetTheAmountActivity passed as target: the "resource" string into
 * resourcePath and the "uploadType" int into uploadType, keeping the field's current value when
 * that extra is absent.
 */
package com.selrono.app.ticking.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SetTheAmountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetTheAmountActivity substitute = (SetTheAmountActivity)target;
    substitute.resourcePath = substitute.getIntent().getStringExtra("resource");
    substitute.uploadType = substitute.getIntent().getIntExtra("uploadType", substitute.uploadType);
  }
}
