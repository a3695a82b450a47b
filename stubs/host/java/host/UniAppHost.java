package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.nordaro.advertisement.AdModel;
import com.nordaro.advertisement.DoorAd;
import com.nordaro.advertisement.HomeAd;
import com.nordaro.advertisement.SplashAd;
import com.nordaro.payment.alipay;
import com.nordaro.payment.wechatPay.WechatPay;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the uni-app runtime, the plug-in's host (not served by any registry). Under
 * Robolectric it does what the runtime does for a page: it gives an Activity as the page, creates
 * the modules and components that the page names (their instance fields set to the page), sets
 * component props, calls their JS methods and hands each callback's and event's data back to the
 * page, which here prints it. One line a call: {@code Module.method {json}}; a line whose first word
 * is in {@link #COMMANDS} is the host's own (ringing a door, setting the phone up, ...).
 */
public class UniAppHost {
    /** Does one host-only line; its answer is printed. */
    public interface Command {
        Object run(UniAppHost host, String json) throws Exception;
    }

    /** Module and component names as the page uses them. */
    public static final Map<String, Class<?>> MODULES = new LinkedHashMap<>();
    public static final Map<String, Command> COMMANDS = new LinkedHashMap<>();

    static {
        MODULES.put("WechatPay", WechatPay.class);
        MODULES.put("SplashAd", SplashAd.class);
        MODULES.put("HomeAd", HomeAd.class);
        MODULES.put("DoorAd", DoorAd.class);
        MODULES.put("AdModel", AdModel.class);
        AdCommands.register(COMMANDS);
        MODULES.put("alipay", alipay.class);
        COMMANDS.put("host.install.wechat", WechatHost::install);
        COMMANDS.put("host.wechat.answer", WechatHost::answer);
        // What the Alipay SDK answered, before the module reads it (the page only gets a code).
        com.alipay.sdk.interior.Log.setupLogCallback(line -> {
            if (line.contains("[pay returning: ")) {
                System.out.println("[sdk] alipay " + line.substring(line.indexOf("pay returning: ") + 15, line.lastIndexOf(']')));
            }
        });
        COMMANDS.put("host.platform", PlatformCommands::start);
        COMMANDS.put("host.platform.recorded", PlatformCommands::recorded);
        // The door's SIP side alone; host.door.ring and host.door.hangup (CallCommands) play the
        // whole door: its incoming-call message, then its SIP call.
        COMMANDS.put("host.door.sip.ring", DoorCommands::ring);
        COMMANDS.put("host.door.sip.hangup", DoorCommands::hangUp);
        // Door calls need the door SDK module to log in and start the engine.
        MODULES.put("JalneLixSDK", com.nordaro.doordusdk.JalneLixSDK.class);
        CallCommands.register(COMMANDS);
        DoorJobCommands.register(COMMANDS);
        PushCommands.addTo(COMMANDS);
        COMMANDS.put("host.api.rooms", ApiCommands::rooms);
    }

    private static final long TIMEOUT_MS = Long.getLong("host.timeout", 10000);

    public final PrintStream out;
    private final Activity page;
    private final UniSDKInstance instance;
    private final FrameLayout container;
    private final Map<String, Object> created = new HashMap<>();

    private UniAppHost(Activity page, PrintStream out) {
        this.page = page;
        this.out = out;
        this.instance = new UniSDKInstance(page);
        this.container = new FrameLayout(page);
        page.setContentView(container);
    }

    /** Starts the page; the Application of the manifest is already running under Robolectric. */
    public static UniAppHost start() {
        // A phone has been up a while: its boot clock is not Robolectric's 100 ms (Alipay's SDK
        // takes a pay within 3 s of boot-clock 0 for a repeated one).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        return new UniAppHost(Robolectric.buildActivity(Activity.class).setup().get(), System.out);
    }

    public Activity page() {
        return page;
    }

    public FrameLayout container() {
        return container;
    }

    /** The module or component of that name, created the first time as the runtime creates it. */
    public Object instance(String name) throws Exception {
        Object made = created.get(name);
        if (made != null) {
            return made;
        }
        Class<?> type = MODULES.get(name);
        if (type == null) {
            throw new IllegalArgumentException("unknown module or component: " + name);
        }
        if (UniComponent.class.isAssignableFrom(type)) {
            UniComponent<?> component = (UniComponent<?>) type
                    .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                    .newInstance(instance, new AbsVContainer(container), new AbsComponentData(name));
            component.setEventListener((c, event) -> out.println("[event] " + name + "." + event));
            component.notifyLayoutFinished();
            made = component;
        } else {
            UniModule module = (UniModule) type.getConstructor().newInstance();
            module.mUniSDKInstance = instance;
            module.mWXSDKInstance = instance;
            made = module;
        }
        created.put(name, made);
        return made;
    }

    /** The modules and components made so far (the runtime hands them the page's results). */
    public java.util.Collection<Object> created() {
        return created.values();
    }

    /** Runs one line and returns the data of the first callback it got (or the command's answer). */
    public Object call(String line) throws Exception {
        line = line.trim();
        int space = line.indexOf(' ');
        String target = space < 0 ? line : line.substring(0, space);
        String json = space < 0 ? null : line.substring(space + 1).trim();
        Command command = COMMANDS.get(target);
        if (command != null) {
            Object answer = command.run(this, json);
            idle(0);
            out.println("[host] " + target + " " + JSON.toJSONString(answer));
            return answer;
        }
        int dot = target.lastIndexOf('.');
        String name = target.substring(0, dot);
        String methodName = target.substring(dot + 1);
        Object receiver = instance(name);
        Method method = find(receiver.getClass(), methodName);
        List<Object> answers = new ArrayList<>();
        Object[] args = new Object[method.getParameterCount()];
        boolean waits = false;
        for (int i = 0; i < args.length; i++) {
            Class<?> p = method.getParameterTypes()[i];
            if (p == UniJSCallback.class) {
                waits = true;
                args[i] = (UniJSCallback) data -> {
                    synchronized (answers) {
                        answers.add(data);
                    }
                    out.println("[callback] " + target + " " + JSON.toJSONString(data));
                };
            } else if (p == String.class) {
                args[i] = json;
            } else {
                throw new IllegalArgumentException(target + ": can't pass a " + p.getSimpleName());
            }
        }
        try {
            method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            out.println("[error] " + target + " " + e.getCause());
            throw e;
        }
        if (!waits) {
            idle(300);
            return null;
        }
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle(0);
            synchronized (answers) {
                if (!answers.isEmpty()) {
                    return answers.get(0);
                }
            }
            Intent left = shadowOf(page).peekNextStartedActivity();
            if (left != null && left.getComponent() != null
                    && !page.getPackageName().equals(left.getComponent().getPackageName())) {
                // The user is in another app now (e.g. WeChat paying); its answer comes later.
                out.println("[opened] " + target + " " + left.getComponent().flattenToShortString());
                return null;
            }
            Thread.sleep(20);
        }
        out.println("[timeout] " + target + " got no callback");
        return null;
    }

    /** Lets the page's main looper run what other threads posted, for at least millis. */
    public void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (millis > 0) {
                Thread.sleep(20);
            }
        } while (System.currentTimeMillis() < end);
    }

    private static Method find(Class<?> type, String name) {
        // Any public method of that name is taken, annotated or not, unlike the uni-app runtime,
        // which calls only methods marked @UniJSMethod.
        for (Method m : type.getMethods()) {
            UniComponentProp prop = m.getAnnotation(UniComponentProp.class);
            if (m.getName().equals(name) || (prop != null && prop.name().equals(name))) {
                return m;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no method " + name);
    }
}
