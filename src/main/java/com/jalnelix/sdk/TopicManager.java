/*
 * Keeps one process-wide list of topic strings in step with its stored copy and with the MQTT
 * subscriptions. The list is loaded lazily from UserInfoSettingManager. Each change (add, remove,
 * replace) first calls getTopics() so the cache is loaded, then edits it, saves it and passes the
 * added or removed topics to the registered subscribe/unsubscribe handler. The three mutators are
 * synchronized on the singleton; the getters are not. clear() drops the cache and the handler, so
 * the next read reloads from storage.
 */
package com.jalnelix.sdk;

import com.jalnelix.mqtt.IMqttSubscribeAndUnsubscribeTopic;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {

  /**
   * Cached topics; null or empty makes the next getTopics() reload from storage, which yields a
   * fresh mutable ArrayList.
   */
  private List<String> topics;
  //MQ相关
  private IMqttSubscribeAndUnsubscribeTopic mPushControlCenter;

  /**
   * Holder idiom: the instance is built on the first instance() call, and JVM class initialisation
   * makes that thread-safe.
   */
  static final class Holder {
    static final TopicManager INSTANCE = new TopicManager();
  }

  public static TopicManager instance() {
    return Holder.INSTANCE;
  }

  private TopicManager() {

  }

  /**
   * An empty cache forces a reload first, so true here means storage holds no topics either.
   */
  public boolean isTopicEmpty() {
    String[] topics = getTopics();
    return null == topics || topics.length == 0;
  }

  /**
   * An empty cached list is treated as unloaded, so with no topics every call re-reads storage;
   * the returned array is a copy, so callers cannot change the cache through it.
   */
  public String[] getTopics() {
    if (null == topics || topics.isEmpty()) {
      topics = UserInfoSettingManager.getInstance().getTopics();
    }
    return topics.toArray(new String[topics.size()]);
  }

  public synchronized void removeTopic(String topic) {
    // Called only to make sure the cache is loaded; its result is unused.
    getTopics();
    if (topics.remove(topic)) {
      //保存topics
      UserInfoSettingManager.getInstance().saveTopics(topics);
      //调用控制中心删除订阅MQ
      executeMqttTopic(null, new String[]{topic});
    }
  }

  /**
   * 执行对MQTT的订阅和取消订阅
   */
  public void executeMqttTopic(String[] pendingSubscriptionTopics, String[] pendingUnsubscribeTopics) {
    // With no handler set, subscription changes are dropped, but the list and storage have already
    // been updated by the caller.
    if (mPushControlCenter != null) {
      mPushControlCenter.subscribeAndUnsubscribeTopic(pendingSubscriptionTopics, pendingUnsubscribeTopics);
    }
  }

  public synchronized void addNewTopic(String topic) {
    getTopics();
    // A duplicate topic is a no-op: nothing is saved or subscribed.
    if (!topics.contains(topic)) {
      topics.add(topic);
      UserInfoSettingManager.getInstance().saveTopics(topics);
      //调用控制中心进行topic的订阅
      executeMqttTopic(new String[]{topic}, null);
    }
  }

  /**
   * newTopics must be non-null, since it is saved and copied. Example: cached [a,b], new [b,c]
   * gives unsubscribe [a] and subscribe [c].
   */
  public synchronized void setTopics(List<String> newTopics) {
    getTopics();
    if (isSame(topics, newTopics)) {
      return;
    }
    //计算需要取消订阅的topic
    String[] pendingUnsubscribeTopics = calculateDiff(topics, newTopics);
    //计算新的topic
    String[] pendingSubscriptionTopics = calculateDiff(newTopics, topics);
    //需要取消订阅的和需要订阅的一起调用IMqttSubscribeAndUnsubscribeTopic方法
    executeMqttTopic(pendingSubscriptionTopics, pendingUnsubscribeTopics);
    UserInfoSettingManager.getInstance().saveTopics(newTopics);
    // Keeps its own copy of the caller's list, so later changes by the caller don't change this
    // state.
    this.topics = new ArrayList<>(newTopics);
  }

  /**
   * Elements of list1 not in list2, keeping list1's order and duplicates, e.g. [a,b,c] minus [b]
   * gives [a,c]; null list1 gives null, null list2 gives a copy of list1.
   */
  public String[] calculateDiff(List<String> list1, List<String> list2) {
    if (list1 == null) {
      return null;
    }
    List<String> list = new ArrayList<>(list1);
    if (list2 != null) {
      list.removeAll(list2);
    }
    return list.toArray(new String[list.size()]);
  }

  /**
   * Order-insensitive: equal sizes and every element of list2 found in list1.
   */
  private boolean isSame(List<String> list1, List<String> list2) {
    if (list1 == list2) {
      return true;
    }
    if (list1 == null || list2 == null) {
      return false;
    }
    if (list1.size() != list2.size()) {
      return false;
    }
    for (String data : list2) {
      if (!list1.contains(data)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Static and unsynchronized; it acts on the singleton.
   */
  public static void clear() {
    instance().topics = null;
    instance().mPushControlCenter = null;
  }

  public TopicManager setPushControlCenter(IMqttSubscribeAndUnsubscribeTopic pushControlCenter) {
    this.mPushControlCenter = pushControlCenter;
    return this;
  }
}
