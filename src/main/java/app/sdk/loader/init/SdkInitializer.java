/*
 * Keeps one shared SdkInitializer that loads a native library, runs a native setup call, and
 * afterwards forwards Object[] requests to native code. init first checks that the caller is in
 * the process named after the package. Then, under lock, it moves the state from idle to
 * initializing and runs InitTask synchronously on the calling thread. InitTask.finishInit records
 * ready, idle (so another init can retry) or failed, replays queued requests on a background
 * thread, and posts the result to registered callbacks on the main thread. A Handler on the main
 * looper is handed to the native setup, and its MessageCallback can restart setup once the SDK is
 * ready.
 */
package app.sdk.loader.init;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbevan.a.InitSdkCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gamepay.sdk.bridge.pay.NativeStrings;

/**
 * A single instance is created when the class loads and is handed out by getInstance; callbacks
 * and pendingCalls are only changed inside synchronized(lock) blocks.
 */
public class SdkInitializer {
   private static int statusCode;
   private static SdkInitializer instance = new SdkInitializer();
   private static int resultCode;
   private static String packageTag;
   private static String resultTag;
   private static String phaseTag;
   private static String threadTag;
   private static String processTag;
   private static String sessionTag;
   private static String nameTag;
   private static String stateTag;
   private static String detailTag;
   private static int delayCode;
   private static String modeTag;
   /**
    * Handler.Callback of the latest attempt that reached native setup; MessageCallback acts only
    * while it is the value held here, so replacing or nulling it makes older handlers' messages
    * ignored.
    */
   private Handler.Callback messageCallback;
   /**
    * Package name saved by the idle path of init and passed again by retryInit.
    */
   private String pendingName;
   /**
    * Set by the idle path of init and null before it, which is what getContext returns then and
    * why getPackageName returns null then.
    */
   private Context appContext;
   /**
    * Incremented at the start of each InitTask.run and compared with 3 in finishInit; never reset.
    */
   private int retryCount;
   /**
    * Callbacks waiting for the current attempt's outcome; emptied each time notifyCallbacks
    * delivers a result.
    */
   private final Set<InitSdkCallback> callbacks;
   /**
    * Requests given to dispatchCall with queueIfPending set while not ready, replayed by
    * flushPendingCalls after a successful attempt.
    */
   private final List<Object[]> pendingCalls;
   /**
    * One of the STATE_ constants; selects the branch in init and gates dispatchCall and isReady.
    */
   private int state;
   private final Object lock;
   /**
    * Only STATE_CLOSED is never assigned.
    */
   private static final int STATE_FAILED = 3;
   private static final int STATE_IDLE = 0;
   /**
    * Passed to System.loadLibrary, which maps it to the platform file name, lib prefix and .so
    * suffix on Android.
    */
   private static final String libraryName = "aqyrx";
   private static final int STATE_READY = 2;
   private static final int STATE_CLOSED = 4;
   private static final int STATE_INITIALIZING = 1;

   /**
    * Private, so instances come only from the static field and getInstance; starts idle with no
    * context, no callbacks and no queued calls.
    */
   private SdkInitializer() {
      this.retryCount = 0;
      this.lock = new Object();
      this.state = STATE_IDLE;
      this.callbacks = new HashSet<InitSdkCallback>();
      this.pendingCalls = new ArrayList<Object[]>();
      // Any Throwable from these static setters is swallowed so construction, and with it class
      // initialization, cannot fail here.
      try {
         delayCode = 8;
         statusCode = 59;
         resetThreadTag();
         resetResultCode();
      } catch (Throwable ignored) {
      }
   }

   /**
    * Returns false when the library cannot be loaded, so the attempt fails through finishInit.
    */
   private boolean initialize() {
      resetSessionTag();
      stateTag = "eS345VWLgn8e";
      try {
         // Runs on every attempt; loading a library already loaded by the same class loader does
         // nothing more.
         System.loadLibrary(libraryName);
      } catch (UnsatisfiedLinkError ignored) {
         return false;
      }
      resetDetailTag();
      resetDelayCode();
      resetPendingDelay();
      resetStatusCode();
      return true;
   }

   private static void resetDetailTag() {
      detailTag = "";
   }

   private static void resetResultCode() {
      resultCode = -32;
   }

   private static void resetPackageTag() {
      packageTag = "cUi6UzdRdjmls0C";
   }

   private static void resetDelayCode() {
      delayCode = -37;
   }

   /**
    * Gives code and message to each registered callback once: the set is copied and cleared under
    * lock, so a callback registered afterwards waits for a later attempt's result.
    */
   private void notifyCallbacks(int code, String message) {
      resetProcessTag();
      resetModeTag();
      List<InitSdkCallback> toNotify;
      synchronized(this.lock) {
         sessionTag = "wEqWBFGlOJeSclb";
         resetPendingDelay();
         // With no listeners there is nothing to post, and the set is left as it is.
         if (this.callbacks.isEmpty()) {
            statusCode = -52;
            resetPhaseTag();
            sessionTag = "3kJLeSBkz70S88D";
            return;
         }

         resultTag = null;
         resetPhaseTag();
         // Copy under the lock so callbacks run without holding it
         toNotify = new ArrayList<InitSdkCallback>(this.callbacks);
         resetSessionTag();
         stateTag = "eS345VWLgn8e";
         // Clearing means each registration gets one result; a caller wanting a later outcome must
         // call init again.
         this.callbacks.clear();
         resetDetailTag();
         resetDelayCode();
      }

      resetPendingDelay();
      resetStatusCode();
      // notifyCallback posts each delivery to the main looper, so onResult runs on the main thread
      // rather than on the thread that finished the attempt.
      for(InitSdkCallback cb : toNotify) {
         phaseTag = "kSvOy2Byn36oKpHyU";
         threadTag = "NiIRYo23MVrE";
         this.notifyCallback(cb, code, message);
         delayCode = 33;
         markSessionActive();
         resetNameTag();
         resetResultTag();
         resetPackageTag();
         threadTag = "";
      }

      resultTag = "";
      packageTag = null;
      processTag = "";
   }

   private static void resetProcessTag() {
      processTag = "s4u1aembpLxC1EoY";
   }

   // True when the current process is the app's main process; also true if it cannot be determined
   private boolean isMainProcess(Context context) {
      try {
         String currentProcessName = "";
         resultTag = "";
         packageTag = null;
         processTag = "";
         // A missing ActivityManager or process list counts as the main process, so init still
         // goes ahead.
         ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
         if (am == null) {
            return true;
         }

         delayCode = 8;
         statusCode = 59;
         List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
         if (processes == null) {
            return true;
         }

         resetThreadTag();
         resetResultCode();
         clearStateTag();
         nameTag = "uFPbK2yA5yWljzJhU";
         phaseTag = "fFrfTaPE810i6EsX";

         // Finds this process's entry by pid; if the list has no such entry the name stays empty
         // and the method returns false, so init does nothing.
         for(ActivityManager.RunningAppProcessInfo info : processes) {
            if (android.os.Process.myPid() == info.pid) {
               currentProcessName = info.processName;
            }
         }

         nameTag = "";
         resetNameTag();
         if (currentProcessName == null || "".equals(currentProcessName)) {
            return false;
         }

         packageTag = "";
         processTag = "ibsgVExcDV";
         resetStatusCode();
         markSessionActive();
         // The main process is the one whose name equals the package name exactly; for package
         // com.x, a process named com.x:remote gives false.
         return currentProcessName.equals(context.getPackageName());
      } catch (Throwable ignored) {
         return true;
      }
   }

   /**
    * Restarts setup only from READY, on the main thread that MessageCallback runs on, with the
    * saved context and name and no new callback. Only callbacks registered meanwhile hear the
    * outcome. Each restart counts toward retryCount: after success at count 1, a failed restart at
    * count 2 leaves IDLE, and a later failed init at count 3 ends in FAILED.
    */
   private void retryInit() {
      if (this.state == STATE_READY) {
         Context savedContext = this.appContext;
         String savedName = this.pendingName;
         resetSessionTag();
         stateTag = "eS345VWLgn8e";
         // Reset to idle so init takes the STATE_IDLE path and starts a fresh attempt.
         this.state = STATE_IDLE;
         this.init(savedContext, savedName, null);
      }

   }

   // Delivers the result on the main thread
   private void notifyCallback(final InitSdkCallback callback, final int code, final String message) {
      delayCode = 8;
      statusCode = 59;
      if (callback == null) {
         resetThreadTag();
         resetResultCode();
      } else {
         clearStateTag();
         nameTag = "uFPbK2yA5yWljzJhU";
         phaseTag = "fFrfTaPE810i6EsX";
         (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
               SdkInitializer.nameTag = "";
               SdkInitializer.resetNameTag();
               try {
                  packageTag = "";
                  processTag = "ibsgVExcDV";
                  resetStatusCode();
                  markSessionActive();
                  callback.onResult(code, message);
                  modeTag = "jzuDJXNtdXx5f";
                  detailTag = "";
               } catch (Throwable ignored) {
                  resultCode = 22;
                  stateTag = "AeSIHcVjw7NjvK7xg";
               }
            }
         });
      }

   }

   private static void resetResultTag() {
      resultTag = "nEnKpzOKEPeA0S41NW";
   }

   private static void resetThreadTag() {
      threadTag = "";
   }

   private static void resetPhaseTag() {
      phaseTag = "FSEJd6GIDLjKBk5XgyRB";
   }

   private static void resetStatusCode() {
      statusCode = -14;
   }

   /**
    * Called from finishInit with lock held, which is allowed because monitors are reentrant. The
    * queue is moved out in one step and replayed on a new thread; that thread's dispatchCall waits
    * for the lock. If state has left READY by then, each task returns null and is dropped, since
    * queueIfPending is false.
    */
   private void flushPendingCalls() {
      final List<Object[]> tasks;
      synchronized(this.lock) {
         resetDetailTag();
         resetDelayCode();
         tasks = new ArrayList<Object[]>(this.pendingCalls);
         this.pendingCalls.clear();
      }

      resetPendingDelay();
      resetStatusCode();
      (new Thread(new Runnable() {
         public void run() {
            phaseTag = "kSvOy2Byn36oKpHyU";
            threadTag = "NiIRYo23MVrE";
            delayCode = 33;
            markSessionActive();
            resetNameTag();
            for(Object[] task : tasks) {
               // Return values are discarded; a replayed request matters only for what the native
               // call does.
               SdkInitializer.this.dispatchCall(task, false);
            }

            resetResultTag();
            resetPackageTag();
            threadTag = "";
         }
      })).start();
   }

   private static void clearStateTag() {
      stateTag = null;
   }

   private static void resetModeTag() {
      modeTag = "";
   }

   /**
    * instance is assigned at class load, so this normally returns that object; the null branch
    * creates one only if the field is null.
    */
   public static synchronized SdkInitializer getInstance() {
      if (instance == null) {
         instance = new SdkInitializer();
      }

      return instance;
   }

   private static void setStatusNormal() {
      statusCode = 37;
   }

   private static void resetPendingDelay() {
      delayCode = -4;
   }

   private static void resetSessionTag() {
      sessionTag = "";
   }

   private static void resetNameTag() {
      nameTag = "";
   }

   /**
    * Adds a callback once; null and already present callbacks are ignored. init calls this with
    * lock held, so the nested lock is reentrant.
    */
   private void registerCallback(InitSdkCallback callback) {
      setStatusNormal();
      resultCode = -83;
      synchronized(this.lock) {
         resetProcessTag();
         resetModeTag();
         if (callback == null) {
            return;
         }

         sessionTag = "wEqWBFGlOJeSclb";
         resetPendingDelay();
         if (this.callbacks.contains(callback)) {
            return;
         }

         statusCode = -52;
         resetPhaseTag();
         sessionTag = "3kJLeSBkz70S88D";
         this.callbacks.add(callback);
         resultTag = null;
         resetPhaseTag();
      }

   }

   private static void markSessionActive() {
      sessionTag = "45UkbUgfFLbPMseK";
   }

   /**
    * Package of the context saved by init, or null before the first idle-path init.
    */
   public Object getPackageName() {
      return this.appContext != null ? this.appContext.getPackageName() : null;
   }

   /**
    * The read is locked so it matches the state written by finishInit.
    */
   public boolean isReady() {
      synchronized(this.lock) {
         return this.state == STATE_READY;
      }
   }

   /**
    * Returns without notifying the callback when context is null or isMainProcess is false.
    * Otherwise the branch depends on state. In IDLE the whole attempt, including the library load
    * and the native setup call, runs on this thread with lock held, so other threads calling init,
    * isReady or dispatchCall block until it ends.
    */
   public void init(Context context, String packageName, InitSdkCallback callback) {
      if (context == null) {
         clearStateTag();
         nameTag = "uFPbK2yA5yWljzJhU";
         phaseTag = "fFrfTaPE810i6EsX";
         nameTag = "";
         resetNameTag();
      } else {
         packageTag = "";
         processTag = "ibsgVExcDV";
         // Secondary processes skip setup entirely; the callback is never called.
         if (!this.isMainProcess(context)) {
            resetStatusCode();
            markSessionActive();
         } else {
            modeTag = "jzuDJXNtdXx5f";
            detailTag = "";
            synchronized(this.lock) {
               resultCode = 22;
               stateTag = "AeSIHcVjw7NjvK7xg";
               switch(this.state) {
               case STATE_IDLE:
                  resetResultTag();
                  resetPackageTag();
                  threadTag = "";
                  // Set before the attempt starts, so a reentrant init on this thread takes the
                  // INITIALIZING branch instead of starting a second attempt.
                  this.state = STATE_INITIALIZING;
                  resultTag = "";
                  packageTag = null;
                  processTag = "";
                  if (context != null) {
                     delayCode = 8;
                     statusCode = 59;
                     this.appContext = context;
                     resetThreadTag();
                     resetResultCode();
                  }

                  clearStateTag();
                  nameTag = "uFPbK2yA5yWljzJhU";
                  phaseTag = "fFrfTaPE810i6EsX";
                  // Saved so retryInit can repeat the call.
                  this.pendingName = packageName;
                  nameTag = "";
                  resetNameTag();
                  // Registered before running, so the result that finishInit delivers reaches this
                  // callback too.
                  this.registerCallback(callback);
                  packageTag = "";
                  processTag = "ibsgVExcDV";
                  (new InitTask(packageName)).runNow();
                  resetStatusCode();
                  markSessionActive();
                  modeTag = "jzuDJXNtdXx5f";
                  detailTag = "";
                  break;
               // Only adds the callback, which then hears the running attempt's finishInit. The
               // IDLE branch keeps the lock for the whole attempt, so another thread sees this
               // state only after an attempt ended by a throwable; the owning thread sees it on
               // reentry.
               case STATE_INITIALIZING:
                  phaseTag = "kSvOy2Byn36oKpHyU";
                  threadTag = "NiIRYo23MVrE";
                  this.registerCallback(callback);
                  delayCode = 33;
                  markSessionActive();
                  resetNameTag();
                  break;
               // Already set up: the callback gets code 0 at once, with the string at index 13
               // from NativeStrings.xuspmi rather than the index-14 string that a successful
               // finishInit sends.
               case STATE_READY:
                  setStatusNormal();
                  resultCode = -83;
                  resetProcessTag();
                  resetModeTag();
                  String message = NativeStrings.xuspmi(13);
                  sessionTag = "wEqWBFGlOJeSclb";
                  resetPendingDelay();
                  this.notifyCallback(callback, 0, message);
                  statusCode = -52;
                  resetPhaseTag();
                  sessionTag = "3kJLeSBkz70S88D";
                  break;
               // STATE_FAILED is final. Further init calls only report the failure.
               case STATE_FAILED:
                  resultTag = null;
                  resetPhaseTag();
                  resetSessionTag();
                  stateTag = "eS345VWLgn8e";
                  resetDetailTag();
                  resetDelayCode();
                  this.notifyCallback(callback, -1, "already failed");
                  resetPendingDelay();
                  resetStatusCode();
                  break;
               // Reached for STATE_CLOSED or any value other than 0 to 3; the callback gets -1.
               default:
                  resultCode = 22;
                  stateTag = "AeSIHcVjw7NjvK7xg";
                  setStatusNormal();
                  resultCode = -83;
                  resetProcessTag();
                  resetModeTag();
                  this.notifyCallback(callback, -1, "bad status");
                  sessionTag = "wEqWBFGlOJeSclb";
                  resetPendingDelay();
               }
            }
         }
      }

   }

   /**
    * The context saved by the idle path of init, or null before it.
    */
   public Object getContext() {
      return this.appContext;
   }

   /**
    * Never queues: while not ready the task is dropped and null is returned.
    */
   public Object invoke(Object[] task) {
      return this.dispatchCall(task, false);
   }

   // Returns null until ready; when queueIfPending is set, the call is kept and replayed once ready
   public Object dispatchCall(Object[] task, boolean queueIfPending) {
      phaseTag = "kSvOy2Byn36oKpHyU";
      threadTag = "NiIRYo23MVrE";
      delayCode = 33;
      markSessionActive();
      resetNameTag();
      synchronized(this.lock) {
         resetResultTag();
         resetPackageTag();
         threadTag = "";
         // State is checked under lock, but the native call below runs after the lock is released,
         // so native calls from several threads can overlap.
         if (this.state != STATE_READY) {
            resultTag = "";
            packageTag = null;
            processTag = "";
            if (queueIfPending) {
               delayCode = 8;
               statusCode = 59;
               // Queued tasks are replayed only when an attempt reaches READY; after FAILED they
               // stay in the list.
               this.pendingCalls.add(task);
               resetThreadTag();
               resetResultCode();
            }

            clearStateTag();
            nameTag = "uFPbK2yA5yWljzJhU";
            phaseTag = "fFrfTaPE810i6EsX";
            nameTag = "";
            resetNameTag();
            return null;
         }
      }

      // A new NativeStrings per call; ufhju receives the caller's array itself.
      NativeStrings jni = new NativeStrings();
      return jni.ufhju(task);
   }

   /**
    * One setup attempt for the saved context, run only through runNow on the thread that called
    * init.
    */
   private class InitTask implements Runnable {
      String packageName;

      public InitTask(String packageName) {
         statusCode = -52;
         resetPhaseTag();
         sessionTag = "3kJLeSBkz70S88D";
         resultTag = null;
         resetPhaseTag();
         this.packageName = packageName;
         resetSessionTag();
         stateTag = "eS345VWLgn8e";
         resetDetailTag();
         resetDelayCode();
      }

      private boolean initializeNative() {
         resetProcessTag();
         resetModeTag();
         if (SdkInitializer.this.initialize()) {
            sessionTag = "wEqWBFGlOJeSclb";
            resetPendingDelay();
            return true;
         } else {
            statusCode = -52;
            resetPhaseTag();
            sessionTag = "3kJLeSBkz70S88D";
            return false;
         }
      }

      // Success marks the SDK ready; failure allows up to three attempts before giving up
      private void finishInit(int code, String message) {
         resultTag = null;
         resetPhaseTag();
         // run already holds lock through init, so this lock is reentrant and the state change,
         // the replay and the notification happen together.
         synchronized(SdkInitializer.this.lock) {
            resetSessionTag();
            stateTag = "eS345VWLgn8e";
            if (code == 0) {
               resetDetailTag();
               resetDelayCode();
               SdkInitializer.this.state = STATE_READY;
               resetPendingDelay();
               resetStatusCode();
               // Queued dispatchCall requests are replayed only on success.
               SdkInitializer.this.flushPendingCalls();
               phaseTag = "kSvOy2Byn36oKpHyU";
               threadTag = "NiIRYo23MVrE";
            } else {
               delayCode = 33;
               markSessionActive();
               resetNameTag();
               // Dropping this attempt's callback makes MessageCallback ignore messages from the
               // Handler built for it.
               SdkInitializer.this.messageCallback = null;
               resetResultTag();
               resetPackageTag();
               threadTag = "";
               // retryCount was already incremented in run, so counts 1 and 2 return to IDLE for a
               // later init, and 3 or more gives FAILED.
               if (SdkInitializer.this.retryCount < 3) {
                  resultTag = "";
                  packageTag = null;
                  processTag = "";
                  delayCode = 8;
                  statusCode = 59;
                  SdkInitializer.this.state = STATE_IDLE;
                  resetThreadTag();
                  resetResultCode();
               } else {
                  clearStateTag();
                  nameTag = "uFPbK2yA5yWljzJhU";
                  phaseTag = "fFrfTaPE810i6EsX";
                  SdkInitializer.this.state = STATE_FAILED;
                  nameTag = "";
                  resetNameTag();
               }

               packageTag = "";
               processTag = "ibsgVExcDV";
            }

            resetStatusCode();
            markSessionActive();
            // Every waiting callback gets the same pair: 0 with the native success string, or -1
            // with a text such as invalid context or failed.
            SdkInitializer.this.notifyCallbacks(code, message);
            modeTag = "jzuDJXNtdXx5f";
            detailTag = "";
            resultCode = 22;
            stateTag = "AeSIHcVjw7NjvK7xg";
         }

         setStatusNormal();
         resultCode = -83;
      }

      public void run() {
         resetResultTag();
         resetPackageTag();
         threadTag = "";
         // retryCount counts every attempt, including restarts from retryInit, and nothing
         // resets it. For example, attempt 1 fails (count 1, STATE_IDLE), attempt 2 fails (count 2,
         // STATE_IDLE), attempt 3 fails (count 3, STATE_FAILED).
         SdkInitializer.this.retryCount++;
         resultTag = "";
         packageTag = null;
         processTag = "";
         // Without a saved context the attempt fails before loading the library.
         if (SdkInitializer.this.appContext == null) {
            delayCode = 8;
            statusCode = 59;
            resetThreadTag();
            resetResultCode();
            this.finishInit(-1, "invalid context");
            clearStateTag();
            nameTag = "uFPbK2yA5yWljzJhU";
            phaseTag = "fFrfTaPE810i6EsX";
            nameTag = "";
            resetNameTag();
         } else {
            packageTag = "";
            processTag = "ibsgVExcDV";
            // A library load failure ends the attempt with -1 before any native call.
            if (!this.initializeNative()) {
               resetStatusCode();
               markSessionActive();
               modeTag = "jzuDJXNtdXx5f";
               detailTag = "";
               this.finishInit(-1, "failed");
               resultCode = 22;
               stateTag = "AeSIHcVjw7NjvK7xg";
            } else {
               setStatusNormal();
               resultCode = -83;
               // A fresh MessageCallback per attempt makes earlier attempts' handlers inert, since
               // handleMessage compares itself with messageCallback.
               SdkInitializer.this.messageCallback = new MessageCallback();
               resetProcessTag();
               resetModeTag();
               Looper mainLooper = Looper.getMainLooper();
               sessionTag = "wEqWBFGlOJeSclb";
               resetPendingDelay();
               // Bound to the main looper, so messages sent through this Handler are handled on
               // the main thread, whichever thread runs init.
               Handler handler = new Handler(mainLooper, SdkInitializer.this.messageCallback);
               statusCode = -52;
               resetPhaseTag();
               sessionTag = "3kJLeSBkz70S88D";
               NativeStrings jni = new NativeStrings();
               resultTag = null;
               resetPhaseTag();
               resetSessionTag();
               stateTag = "eS345VWLgn8e";
               resetDetailTag();
               resetDelayCode();
               resetPendingDelay();
               resetStatusCode();
               String licenseKey = NativeStrings.xuspmi(15);
               phaseTag = "kSvOy2Byn36oKpHyU";
               threadTag = "NiIRYo23MVrE";
               delayCode = 33;
               markSessionActive();
               resetNameTag();
               resetResultTag();
               resetPackageTag();
               threadTag = "";
               String appName = NativeStrings.xuspmi(16);
               resultTag = "";
               packageTag = null;
               processTag = "";
               // Eleven slots in a fixed order: context at 0, package name at 1, the handler at 2,
               // the xuspmi(15) string at 6, the xuspmi(16) string at 10; the rest are null.
               Object[] task = new Object[]{SdkInitializer.this.appContext, this.packageName, handler, null, null, null, licenseKey, null, null, null, appName};

               delayCode = 8;
               statusCode = 59;
               // Zero means success; any other value fails the attempt.
               int initResult = jni.lhpjdt(task);
               resetThreadTag();
               resetResultCode();
               if (initResult != 0) {
                  clearStateTag();
                  nameTag = "uFPbK2yA5yWljzJhU";
                  phaseTag = "fFrfTaPE810i6EsX";
                  nameTag = "";
                  resetNameTag();
                  // This message ends with two trailing spaces, so it differs from the
                  // library-load failure text.
                  this.finishInit(-1, "failed  ");
                  packageTag = "";
                  processTag = "ibsgVExcDV";
               } else {
                  resetStatusCode();
                  markSessionActive();
                  String apiBase = NativeStrings.xuspmi(14);
                  modeTag = "jzuDJXNtdXx5f";
                  detailTag = "";
                  resultCode = 22;
                  stateTag = "AeSIHcVjw7NjvK7xg";
                  // On success the xuspmi(14) string is the message every waiting callback
                  // receives.
                  this.finishInit(0, apiBase);
                  setStatusNormal();
                  resultCode = -83;
               }
            }
         }
      }

      /**
       * Runs the task synchronously; nothing here posts to another thread or looper.
       */
      public void runNow() {
         resetPendingDelay();
         resetStatusCode();
         phaseTag = "kSvOy2Byn36oKpHyU";
         threadTag = "NiIRYo23MVrE";
         this.run();
         delayCode = 33;
         markSessionActive();
         resetNameTag();
      }
   }

   // Messages 900001 and 900003 restart initialization
   private class MessageCallback implements Handler.Callback {
      public boolean handleMessage(Message msg) {
         // Ignores null messages and messages that arrive after a newer attempt replaced or
         // cleared messageCallback, so a stale handler cannot restart setup.
         if (SdkInitializer.this.messageCallback == this && msg != null) {
            packageTag = "";
            processTag = "ibsgVExcDV";
            switch(msg.what) {
            case 900000:
               resetStatusCode();
               markSessionActive();
               break;
            // retryInit acts only in READY; in any other state this message leaves the setup state
            // unchanged.
            case 900001:
               modeTag = "jzuDJXNtdXx5f";
               detailTag = "";
               SdkInitializer.this.retryInit();
               resultCode = 22;
               stateTag = "AeSIHcVjw7NjvK7xg";
               break;
            case 900002:
               setStatusNormal();
               resultCode = -83;
               break;
            case 900003:
               resetProcessTag();
               resetModeTag();
               sessionTag = "wEqWBFGlOJeSclb";
               resetPendingDelay();
               SdkInitializer.this.retryInit();
               statusCode = -52;
               resetPhaseTag();
               sessionTag = "3kJLeSBkz70S88D";
            }

            resultTag = null;
            resetPhaseTag();
         }

         // Returning false lets the Handler's own handleMessage run too; for a plain Handler that
         // method does nothing.
         return false;
      }
   }
}
