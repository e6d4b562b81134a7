package com.quanenix.play.service;

/**
 * 推送服务
 */

public class PushService extends com.igexin.sdk.PushService {

}
