package com.nordaro.yshapp;

/**
 * Wrapper class for the resources directory in the module. Will be regenerated on each gradle sync, do not edit.<br>R文件为资源的映射文件，在模块 adapter层被访问，若模块提供资源可被内部或外部访问<br/>报错请尝试 Sync Project
 */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int icon = 2131165430;
    public static int logo = 2131165440;
    public static int push = 2131165515;
    public static int splash = 2131165531;
  }

  public static final class id {

    public static int fl_content = 2131230989;

    private id() {}
  }

  public static final class layout {
    private layout() {}

    public static int mediation_activity_splash = 2131427448;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820572;
    public static int hwpush_ability_value = 2131820903;
    public static int init_data = 2131820906;
    public static int dcloud_privacy_prompt_accept_button_text = 2131820799;
    public static int dcloud_privacy_prompt_message = 2131820801;
    public static int dcloud_privacy_prompt_refuse_button_text = 2131820802;
    public static int dcloud_privacy_prompt_title = 2131820803;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132017154;
    public static int pangle_file_paths = 2132017156;
  }
}
