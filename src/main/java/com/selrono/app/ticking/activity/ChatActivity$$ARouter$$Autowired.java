/*
 * Copies the chat screen's launch arguments from the starting Intent into ChatActivity's fields
 * when ARouter injection runs. The extras 'phone', 'name' and 'face' fill targetPhone, targetName
 * and faceUrl; 'chatId', 'source' and 'toFaceId' fill the numeric fields.
 */
package com.selrono.app.ticking.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.targetPhone = substitute.getIntent().getStringExtra("phone");
    substitute.targetName = substitute.getIntent().getStringExtra("name");
    // A missing numeric extra keeps the field's current value, so chatId stays 0 unless the caller
    // passes one.
    substitute.chatId = substitute.getIntent().getLongExtra("chatId", substitute.chatId);
    substitute.faceUrl = substitute.getIntent().getStringExtra("face");
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
    substitute.toFaceId = substitute.getIntent().getLongExtra("toFaceId", substitute.toFaceId);
  }
}
