/*
 * Declares the SIP engine's lifecycle and account registration. An engine is created from
 * LoginInfo.SipInfoData; accounts are registered from a SipProfileConfig and deregistered by
 * regId. It tracks a RegisterState and notifies a list of RegistrationListeners plus one main
 * RetryRegistrationListener. It also controls a timer and exposes the underlying SipEngine.
 */
package com.jalnelix.sdk.contract;

import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.vo.SipProfileConfig;

public interface SipSDKInterface {

  void createSipEngine(LoginInfo.SipInfoData sipProfileConfig);

  void terminateSipEngine();

  void destroy();

  SipProfile getCurrentProfile();

  boolean profileIsRegistered();

  RegisterState getRegisterState();

  void setRegisterState(RegisterState registerState);

  /**
   * Listeners form a list managed by add and remove, unlike the single main listener set below.
   */
  void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

  void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

  void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener mainRegistrationListener);

  void setNetworkReachable(boolean networkReachableState);

  boolean isRegisterSipProfile(String regId);

  void registerSipAccount(SipProfileConfig sipProfileConfig);

  void makeDeRegister(String regId);

  void stopTimer();

  void startTimer();

  void refreshRegistration();

  void resetTransport();

  SipEngine getSipEngine();

}
