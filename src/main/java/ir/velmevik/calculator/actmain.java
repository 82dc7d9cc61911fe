/*
 * Runs a paper-tape calculator screen. Button presses append digits and operators to a running
 * tape string, and a few static fields (current input, operand, accumulator, pending operator,
 * input state) work out each result. The tape is shown in a label inside a scroll view that grows
 * and scrolls to the bottom. The lifecycle methods build a process-wide BA, wait for the first
 * layout, then raise "globals" and "activity_create" by name, and the runtime maps these to the
 * static underscore methods. Creation also reads and rewrites counter files in internal storage
 * that decide when the rating overlay, interstitial ads and the privacy dialog appear. Back, the
 * rating overlay and its exit path chain through those same handlers.
 */
package ir.velmevik.calculator;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Implements B4AActivity so the runtime can hand menu items to addMenuItem. All calculator and ad
 * logic is static and reaches the views only through mostCurrent, so those methods must run while
 * an instance is current.
 */
public class actmain extends Activity implements B4AActivity {
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Static handlers dereference it without a null check.
	 */
	public static actmain mostCurrent;
	/**
	 * Makes WaitForLayout do its work once per creation. onCreate resets it to false and the
	 * runnable sets it when the layout has a size.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It stays true only until the first create event of
	 * the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is created by the first onCreate only and is
	 * used for hooks, events and sub lookup.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout runs, which onResume uses to tell a
	 * first creation from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem and read once when the options menu is built. It stays null if
	 * no item was ever added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it if it
     * is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btna = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btne = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btns = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnx = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btny = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexit = null;
/**
 * Created in code inside activity_create rather than taken from the layout, then placed on the
 * scroll view's inner panel.
 */
public anywheresoftware.b4a.objects.LabelWrapper paperRollLabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvpaperroll = null;
public anywheresoftware.b4a.objects.StringUtils stringUtils = null;
public static String _appname = "";
public static String _appversion = "";
public static String _datapath = "";
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
public de.amberhome.AHLocale localeHelper = null;
public static String _language = "";
/**
 * Eight localized tape strings read line by line from a tapecalc_*.txt file. The clear button uses
 * slots 2 to 5.
 */
public static String[] _strings = null;
/**
 * Digits typed for the number being entered. The empty string means no number yet, and a lone "."
 * is read as 0 when parsed.
 */
public static String _currentinput = "";
public static double _operand = 0;
/**
 * "" when no operator is waiting, "=" right after a result, otherwise a binary operator that still
 * has to be applied to the accumulator.
 */
public static String _pendingoperator = "";
/**
 * Running result. It is set from the first number of a block and combined with _operand by
 * _applyoperator.
 */
public static double _accumulator = 0;
/**
 * The whole tape as text. Every handler appends to it and _updatepaperroll pushes it into the
 * label.
 */
public static String _papertext = "";
/**
 * 0 before any digit of a block, 1 while its first number is typed, and 2 once an operator has
 * followed that first number.
 */
public static int _inputstate = 0;
public anywheresoftware.b4a.objects.PanelWrapper overlayPanel = null;
/**
 * Five star views on the rating card. Each one's tag holds its index 0 to 4, which _rate_click
 * reads back.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] starImages = null;
/**
 * Index of the last tapped star, so 4 means the fifth star. _lbsetrate_click treats 4 and above as
 * a top rating.
 */
public static int _ratingvalue = 0;
/**
 * Launch counter persisted in num.txt. Every fourth launch it makes activity_create consult
 * num2.txt about showing the rating overlay.
 */
public static int _launchcount = 0;
/**
 * Count of finished calculations, persisted in Dial.txt. It decides when interstitials are
 * offered, and each pause and the exit path reset the file to 0.
 */
public static int _it_ads = 0;
public com.adivery.b4a.Adivery adivery = null;
public com.adivery.b4a.AdiveryBannerAd adiveryBanner = null;
public static int _sparecounter = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper bannerAd = null;
/**
 * Pixel height of the bottom AdMob banner, chosen from the screen height in _loadbannerad.
 */
public static int _bannerheight = 0;
/**
 * Set to 1 by the back key. activity_pause then tries to show an interstitial.
 */
public static int _exitpending = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sho = null;
/**
 * Counter persisted in n1.txt. The privacy dialog is shown only while the file still reads "0".
 */
public static int _n1count = 0;
public ir.velmevik.calculator.main _main = null;
public ir.velmevik.calculator.cod _cod = null;
public ir.velmevik.calculator.starter _starter = null;

/**
 * Exit sequence as a resumable state machine. State 0 offers an interstitial, resets Dial.txt and
 * sleeps 60 ms. State 1 then finishes the activity and exits the process. It relies on
 * actmain.mostCurrent rather than the parent passed in.
 */
public static class ResumableSub_SetExite_Click extends BA.ResumableSub {
public ResumableSub_SetExite_Click(ir.velmevik.calculator.actmain parent) {
this.parent = parent;
}
ir.velmevik.calculator.actmain parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state. A return hands control back to the runtime, and state -1 ends the
    // sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
ir.velmevik.calculator.actmain._show_interstitial();
File.WriteString(File.getDirInternal(),"Dial.txt",BA.NumberToString(0));
// Sleep schedules resume on this object after 60 ms. The return that follows is what makes the sub
// wait instead of finishing at once.
anywheresoftware.b4a.keywords.Common.Sleep(actmain.mostCurrent.activityBA,this,60);
this.state = 1;
return;

case 1:
this.state = -1;
// Finishing first and then exiting the application closes the screen and ends the process in one
// step.
actmain.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
            }
        }
    }
}
/**
 * Calls initializeProcessGlobals on the class named "<package>.main" through reflection, so that
 * class must exist under exactly that name. Any reflective failure is rethrown unchecked and
 * aborts creation.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new one before the
		// hook sees it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // Only the first creation in a process builds processBA, loads this class's event subs and
        // records the display density. Later creations reuse all three.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.velmevik.calculator", "ir.velmevik.calculator.actmain");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmain).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built activityBA and raised create
        // and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView. Otherwise the window
		// rejects the request.
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity BA so nothing reaches a stale one before afterFirstLayout
        // publishes the new reference.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is handed to the starter helper, and it is scheduled here after 5 ms
        // only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins its layout params
	 * to the measured size and runs afterFirstLayout once. It gives up if the flag is already set
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing height and width to the measured pixels keeps later percentage-based
			// placement tied to this first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds activityBA, publishes it weakly, resets
	 * view ids, and runs process globals before globals so static state exists first. It then
	 * raises activity_create followed by activity_resume. An instance that is no longer current
	 * does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.velmevik.calculator", "ir.velmevik.calculator.actmain");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for every new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode sends the create data to the runtime's shell and rewires the activity wrapper
        // for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.velmevik.calculator.actmain", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        // _globals must run before activity_create, because create calls Initialize and LoadLayout
        // on the wrappers it allocates.
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmain) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so activity_create sees true exactly once per
		// process.
		isFirst = false;
		// activity_create may start something that replaces mostCurrent. The resume step is
		// skipped then, so it is not raised on an instance that is no longer in front.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up reflectively and only on Honeycomb or later, so the
        // menu is rebuilt after create added items.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Failures of the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook that returns true takes over the menu completely, and none of the stored
			// items are added.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar ask to sit in the action bar when there is room. This
                    // is set reflectively so older APIs skip it.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul so the click lands on the lower-case handler
			// name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is turned into an event here. Every other item goes through its own
    // click listener.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" on the UI thread with the item title as sender, and always
	 * reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actmain.class;
	}
	/**
	 * Cached answers to whether the key subs exist. null means the lookup has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks are asked first. Then, on API 18 and later, the back key is consumed at once and
        // its event is posted, and other keys are handled synchronously.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Sends activity_keypress. A null or true result consumes the key, while false on the back key
	 * finishes the activity. _activity_keypress returns true for back, so back never finishes the
	 * activity through this path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same sequence as onKeyDown, but any true or null result from activity_keyup consumes the
        // key and there is no special case for back.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout created the wrapper, or for an instance that
        // has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actmain) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first creation activityBA is still null, and afterFirstLayout raises the resume
        // event itself. Later resumes post it so it runs after the platform's onResume has
        // returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It raises activity_resume only if that same instance is still the
     * current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmain) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook gets only the two codes, not the returned intent, which goes to processBA
        // alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, with the name and whether its matching
     * grant was PERMISSION_GRANTED. This relies on both arrays having the same length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
/**
 * Sets up the whole screen. On first run it copies tape language files, then loads strings,
 * layout, tape label and rating overlay. It updates the launch counters, prepares sound and ads,
 * and finally shows the privacy dialog while n1.txt still reads "0".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
cod._color_status(mostCurrent.activityBA);
if (_firsttime) { 
File.MakeDir(File.getDirInternal(),"TapeCalc");
// copy the bundled tape language files to the data folder
List _files = File.ListFiles(File.getDirAssets());
// With no assets the limit is -1, so the loop does not run.
final int limit = _files.getSize() - 1;
for (int _i = 0; _i <= limit; _i++) {
String _fname = BA.ObjectToString(_files.Get(_i));
// Needs at least 15 characters and a case-insensitive "tapecalc_" prefix. "tapecalc_en.txt" is
// exactly 15 (9 + 2 + 4), and the length check also keeps substring(0, 9) in range.
if (_fname.length() >= 15 && _fname.toLowerCase().substring(0, 9).equals("tapecalc_")) { 
// Files already in the data folder are kept, so only missing languages are copied.
if (!File.Exists(_datapath,_fname)) { 
File.Copy(File.getDirAssets(),_fname,_datapath,_fname);
 };
 };
 }
 };
// Must come before any use of _strings. The clear button's dialog reads slots 2 to 5.
_loadtapelanguage();
mostCurrent._activity.LoadLayout("lytmain",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_appname+" "+_appversion));
mostCurrent.paperRollLabel.Initialize(mostCurrent.activityBA,"lblPaperRoll");
// The label spans the full width and starts at the scroll view's height. _updatepaperroll grows it
// and the inner panel together.
mostCurrent._scvpaperroll.getPanel().AddView(mostCurrent.paperRollLabel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._scvpaperroll.getHeight());
mostCurrent._scvpaperroll.getPanel().setHeight(mostCurrent._scvpaperroll.getHeight());
mostCurrent.paperRollLabel.setTextSize(22.0F);
mostCurrent.paperRollLabel.setTextColor(Colors.White);
mostCurrent.paperRollLabel.setTypeface(TypefaceWrapper.SANS_SERIF);
// The overlay has to exist here, because the launch check below reads and sets its visibility.
_buildratepanel();
_copyassetifmissing("num.txt");
// Read as a double and truncated, so "7" and "7.0" both give 7. A non-numeric file makes
// parseDouble throw out of create.
_launchcount = (int) Double.parseDouble(File.ReadString(File.getDirInternal(),"num.txt"));
Common.LogImpl("",BA.NumberToString(_launchcount),Colors.Red);
_launchcount = _launchcount + 1;
File.WriteString(File.getDirInternal(),"num.txt",BA.NumberToString(_launchcount));
Common.LogImpl("",BA.NumberToString(_launchcount),Colors.Green);
_copyassetifmissing("num2.txt");
Common.LogImpl("",File.ReadString(File.getDirInternal(),"num2.txt"),Colors.Cyan);
// Example: num.txt read as 7 becomes 8, and 8 % 4 is 0. num2.txt reading "0" then shows the
// overlay, "1" hides it, and any other text leaves it as it is.
if (_launchcount % 4 == 0) { 
if (File.ReadString(File.getDirInternal(),"num2.txt").equals(BA.NumberToString(0))) { 
if (!mostCurrent.overlayPanel.getVisible()) { 
mostCurrent.overlayPanel.setVisible(true);
 };
 }else if (File.ReadString(File.getDirInternal(),"num2.txt").equals(BA.NumberToString(1))) { 
mostCurrent.overlayPanel.setVisible(false);
 };
 };
// Events of this player use the MpExit prefix. ex1.ogg is preloaded so the first back press plays
// it.
_player.Initialize2(processBA,"MpExit");
_player.Load(File.getDirAssets(),"ex1.ogg");
_copyassetifmissing("Dial.txt");
// Starts the calculation counter from the value saved in Dial.txt. Every pause resets that file to
// 0.
_it_ads = (int) Double.parseDouble(File.ReadString(File.getDirInternal(),"Dial.txt"));
// The InteralAdmob prefix routes this ad's callbacks to the _interaladmob_* handlers below.
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"InteralAdmob",cod._admobinterstitial);
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
_loadbannerad();
// Every Adivery call shares one try. A failure is logged and creation goes on without the later
// Adivery steps.
try {
Adivery.Initialize(mostCurrent.activityBA,cod._adiveryappid);
Adivery.SetLoggingEnabled(mostCurrent.activityBA,true);
Adivery.PrepareInterstitialAd(mostCurrent.activityBA,cod._adiveryinterstitial);
mostCurrent.adiveryBanner.Initialize2(mostCurrent.activityBA,"MyBanner",cod._adiverybanner,AdiveryBannerAd.BANNER);
// The Adivery banner is placed 5% from the left, 90% wide and 50 dip tall at the very bottom. It
// overlaps the AdMob banner, and the AdMob banner callbacks hide or show it.
mostCurrent._activity.AddView(mostCurrent.adiveryBanner.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(50),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
Adivery.PrepareRewardedAd(mostCurrent.activityBA,cod._adiveryrewarded);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
if (_firsttime) { 
// Shows only if the interstitial prepared just above has already loaded. Otherwise nothing
// happens.
_show_interstitial();
 };
_copyassetifmissing("n1.txt");
_n1count = (int) Double.parseDouble(File.ReadString(File.getDirInternal(),"n1.txt"));
Common.LogImpl("",BA.NumberToString(_n1count),Colors.Red);
// This is a string comparison, so only the exact text "0" opens the dialog. The increment below
// means it opens on one launch only.
if (File.ReadString(File.getDirInternal(),"n1.txt").equals(BA.NumberToString(0))) { 
_showprivacydialog();
 };
_n1count = _n1count + 1;
File.WriteString(File.getDirInternal(),"n1.txt",BA.NumberToString(_n1count));
return "";
}
/**
 * Back toggles the rating overlay. Showing it plays the loaded sound. Hiding it stops the sound
 * and loads 1.ogg or 2.ogg, since Rnd excludes its upper bound, for the next show. Returning true
 * for back keeps the runtime from finishing the activity, while other keys fall through to default
 * handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// Set on every back press, whether the overlay opens or closes.
_exitpending = 1;
if (!mostCurrent.overlayPanel.getVisible()) { 
mostCurrent.overlayPanel.setVisible(true);
_player.Play();
 }else {
_player.Stop();
_player.Load(File.getDirAssets(),BA.NumberToString(Common.Rnd(1,3))+".ogg");
mostCurrent.overlayPanel.setVisible(false);
 };
 };
return _keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Resets the saved calculation count, so the next activity_create starts _it_ads from 0.
File.WriteString(File.getDirInternal(),"Dial.txt",BA.NumberToString(0));
if (_exitpending==1) { 
// After a back press, AdMob is tried first when ready, and Adivery is the fallback only if its
// interstitial is loaded.
if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
Common.LogImpl("","Adomb",Colors.Red);
 }else {
Common.LogImpl("","Adivery",Colors.Green);
if (Adivery.IsLoaded(mostCurrent.activityBA,cod._adiveryinterstitial)) { 
Adivery.Show(mostCurrent.activityBA,cod._adiveryinterstitial);
 };
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Re-renders the tape from _papertext, which, being static, survives a new activity instance.
_updatepaperroll();
return "";
}
public static String  _baneradmobads_adscreendismissed() throws Exception{
Common.LogImpl("","screen dismissed",0);
return "";
}
/**
 * When the AdMob banner fails, the Adivery banner is shown in its place. A failure to do so is
 * only logged.
 */
public static String  _baneradmobads_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("","failed: "+_error,0);
try {
mostCurrent.adiveryBanner.setVisible(true);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A received AdMob banner hides _pnl_sho and, if it is showing, the Adivery banner at the same
 * spot.
 */
public static String  _baneradmobads_receivead() throws Exception{
Common.LogImpl("","received",0);
mostCurrent._pnl_sho.setVisible(false);
if (mostCurrent.adiveryBanner.getVisible()) { 
mostCurrent.adiveryBanner.setVisible(false);};
return "";
}
/**
 * Replaces any earlier AdMob banner view, picks a height from the screen and pins the banner full
 * width to the bottom. Example: 1920 px at scale 3 is 640 dip, which falls in the 400 to 720 band
 * and gives a 50 dip banner when the size check is below 6.5.
 */
public static String  _loadbannerad() throws Exception{
float _screenheight = 0f;
if (mostCurrent.bannerAd.IsInitialized()) { 
mostCurrent.bannerAd.RemoveView();};
mostCurrent.bannerAd.Initialize2(mostCurrent.activityBA,"BanerAdmobAds",cod._admobbanner,AdViewWrapper.SIZE_SMART_BANNER);
// screen height in dip
_screenheight = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// When cod._getscreensize reports 6.5 or more, the 90 dip height is used whatever the screen
// height.
if (cod._getscreensize(mostCurrent.activityBA,mostCurrent._activity)<6.5) { 
if (_screenheight<=400) { 
_bannerheight = Common.DipToCurrent(32);
 }else if(_screenheight>400  && _screenheight<=720) { 
_bannerheight = Common.DipToCurrent(50);
 }else if(_screenheight>720) { 
_bannerheight = Common.DipToCurrent(90);
 };
 }else {
_bannerheight = Common.DipToCurrent(90);
 };
mostCurrent._activity.AddView(mostCurrent.bannerAd.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_bannerheight,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_bannerheight);
mostCurrent.bannerAd.LoadAd();
return "";
}
public static String  _banneradbig_failedtoreceivead(String _error) throws Exception{
Common.LogImpl("",_error,0);
return "";
}
/**
 * Removes one character from both the tape and the current input, because digits are appended to
 * both. Nothing changes once the input is empty.
 */
public static String  _btnback_click() throws Exception{
if (_currentinput.length()>0) { 
_papertext = _papertext.substring(0,_papertext.length()-1);
_currentinput = _currentinput.substring(0,_currentinput.length()-1);
_updatepaperroll();
 };
return "";
}
public static String  _btnclr_click() throws Exception{
// Msgbox2 uses _strings[4] as message and [5] as title, with [2] on the positive button and [3] on
// the negative one. Only the positive answer clears.
if (Common.Msgbox2(BA.ObjectToCharSequence(_strings[4]),BA.ObjectToCharSequence(_strings[5]),_strings[2],"",_strings[3],(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_operand = 0;
_currentinput = "";
_accumulator = 0;
_inputstate = 0;
_papertext = "";
_pendingoperator = "";
mostCurrent.paperRollLabel.setText(BA.ObjectToCharSequence(""));
// The label and panel shrink back to the scroll view's height, because _updatepaperroll only ever
// grows them.
mostCurrent.paperRollLabel.setHeight(mostCurrent._scvpaperroll.getHeight());
mostCurrent._scvpaperroll.getPanel().setHeight(mostCurrent._scvpaperroll.getHeight());
_show_interstitial();
 };
return "";
}
/**
 * Shared handler for all keypad buttons, dispatched on the sender's tag. Digits, π and "." build
 * _currentinput. The operators and "=" go to _appendoperatorsymbol, and an empty tag closes the
 * current block. Unknown tags only refresh the tape.
 */
public static String  _btndigit_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String _txt = "";
if (_inputstate==0) { 
_inputstate = 1;};
// Sender is the button that raised the click. Its tag text is the key's symbol.
_v = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_txt = BA.ObjectToString(_v.getTag());
switch (BA.switchObjectToInt(_txt,"0","1","2","3","4","5","6","7","8","9","π",".","+","-","*","/","%","=","x²","√","1/x","")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: 
// Digits are ignored while the pending operator is one of these.
switch (BA.switchObjectToInt(_pendingoperator,"x²","√","1/x","π")) {
case 0: case 1: case 2: case 3: 
if (true) return "";
 break;
default:
// A digit after a result starts a new block: blank lines on the tape and zeroed state, so the next
// calculation does not reuse the old total.
if ((_pendingoperator).equals("=")) { 
_papertext = _papertext+"\n\n";
_currentinput = "";
_pendingoperator = "";
_accumulator = 0;
_inputstate = 0;
 };
if ((_txt).equals("π")) { 
// only one pi per number
if ((_currentinput).equals("") == false) { 
if (true) return "";};
_papertext = _papertext+anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.cPI);
_currentinput = anywheresoftware.b4a.keywords.Common.NumberToString(anywheresoftware.b4a.keywords.Common.cPI);
 }else 
{if ((_txt).equals(".")) { 
if (_currentinput.indexOf(".")<0) { 
_papertext = _papertext+_txt;
_currentinput = _currentinput+_txt;
 };
 }else {
_papertext = _papertext+_txt;
_currentinput = _currentinput+_txt;
 }}
;
 break;
}
;
 break;
case 12: case 13: case 14: case 15: case 16: case 17: 
// With no number typed, the press is ignored when a binary operator or nothing is pending, so two
// operators cannot follow each other. Only after "=" does the input become the previous result, so
// "= 7" then "+" continues from 7.
if ((_currentinput).equals("")) { 
switch (BA.switchObjectToInt(_pendingoperator,"+","-","*","/","%","")) {
case 0: case 1: case 2: case 3: case 4: case 5: 
if (true) return "";
 break;
default:
_currentinput = anywheresoftware.b4a.keywords.Common.NumberToString(_accumulator);
 break;
}
;
 };
_appendoperatorsymbol(_txt);
 break;
case 18: case 19: case 20: 
if ((_currentinput).equals("")) { 
switch (BA.switchObjectToInt(_pendingoperator,"+","-","*","/","%","")) {
case 0: case 1: case 2: case 3: case 4: case 5: 
if (true) return "";
 break;
default:
_currentinput = anywheresoftware.b4a.keywords.Common.NumberToString(_accumulator);
 break;
}
;
 };
// With nothing pending, the input becomes the accumulator first, so a fresh "9" then √ gives 3.
if ((_pendingoperator).equals("")) { 
_accumulator = Double.parseDouble(_currentinput.equals(".") ? "0" : _currentinput);
 };
_appendoperatorsymbol(_txt);
 break;
case 21: 
// The empty tag closes the block with blank lines only when no operator is waiting.
if ((_pendingoperator).equals("")) { 
_papertext = _papertext+"\n\n";
_inputstate = 0;
_currentinput = "";
_pendingoperator = "";
 };
 break;
}
;
_updatepaperroll();
return "";
}
public static String  _btnexit_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Folds _operand into _accumulator with the given operator. Example: accumulator 200 with % and
 * operand 15 gives 200 * 15 / 100 = 30. Division by a zero operand follows double rules and gives
 * Infinity or NaN. Any other string, such as "=" or "", leaves the accumulator unchanged.
 */
public static String  _applyoperator(String _op) throws Exception{
switch (BA.switchObjectToInt(_op,"+","-","*","/","x²","√","1/x","%")) {
case 0: 
_accumulator = _accumulator + _operand;
 break;
case 1: 
_accumulator = _accumulator - _operand;
 break;
case 2: 
_accumulator = _accumulator * _operand;
 break;
case 3: 
_accumulator = _accumulator / _operand;
 break;
case 4: 
// The unary operators act on the accumulator alone and ignore _operand.
_accumulator = _accumulator * _accumulator;
 break;
case 5: 
_accumulator = Common.Sqrt(_accumulator);
 break;
case 6: 
// reciprocal, skipped for zero
if (_accumulator != 0.0) { 
_accumulator = 1.0 / _accumulator;
 };
 break;
case 7: 
_accumulator = _accumulator * _operand / 100.0;
 break;
}
;
return "";
}
/**
 * Builds the privacy text as styled spans. Body text uses the regular font, headings use the bold
 * font, bold style and one dark color, and small text introduces four clickable links. The link
 * texts must match the cases in _word_click, and each PopAll ends the current styles so they do
 * not leak into the next segment.
 */
public static CSBuilder _buildprivacytext() throws Exception{
CSBuilder _cs = new CSBuilder();
_cs.Initialize().Typeface(starter._font_iran.getObject()).Append(BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u0645\u0627 \u0628\u0633\u06cc\u0627\u0631 \u0627\u0631\u0632\u0634\u0645\u0646\u062f \u0628\u0648\u062f\u0647 \u0648 \u0628\u0631\u0627\u06cc \u0631\u0648\u0634\u0646 \u0634\u062f\u0646 \u0627\u06cc\u0646 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0628\u06cc\u0646 \u0645\u0627 \u0648 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0634\u0631\u0627\u06cc\u0637 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 ( \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u060c\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc\u060c\u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u200c\u0647\u0627 \u0648 ... \u0634\u0631\u062d \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f \ud83d\udc47")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Bold().Typeface(starter._font_iranbold.getObject()).Color(-15395563).Append(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iran.getObject()).Append(BA.ObjectToCharSequence("\u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f\u060c\u06a9\u0647 \u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u062a\u0627\u0645\u06cc\u0646 \u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc \u062a\u0648\u0644\u06cc\u062f \u0648 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0632 \u0646\u0633\u062e\u0647\u200c\u0647\u0627\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062f\u06a9\u06cc \u0627\u0632 \u062d\u062c\u0645 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0631\u0627 \u0645\u0635\u0631\u0641 \u06a9\u0646\u062f.")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563).Append(BA.ObjectToCharSequence("\u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0647\u062a\u0631")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iran.getObject()).Append(BA.ObjectToCharSequence("\u0647\u062f\u0641 \u0627\u0632 \u062c\u0645\u0639 \u0622\u0648\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0647\u062a\u0631 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0627\u0633\u062a. \u0637\u0628\u0642 \u0627\u06cc\u0646 \u062f\u0627\u062f\u0647\u200c\u0647\u0627 \u0627\u0645\u06a9\u0627\u0646 \u062a\u0637\u0628\u06cc\u0642 \u0634\u062e\u0635 \u06a9\u0627\u0631\u0628\u0631 \u0648 \u062f\u0627\u062f\u0647 \u0628\u062f\u0648\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0627\u0631\u0628\u0631 \u0648 \u0627\u0631\u0627\u0626\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631\u060c \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0648 \u062f\u0631 \u062d\u0642\u06cc\u0642\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647 \u0627\u0632 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0628\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0648 \u0641\u0631\u062f\u06cc \u0634\u0645\u0627 \u0646\u062f\u0627\u0631\u062f \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0647 \u0633\u0645\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062f\u0627\u062f\u0647 \u0648 \u0622\u0645\u0627\u0631\u06af\u06cc\u0631\u06cc \u0641\u0631\u0633\u062a\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f:\u0645\u0627\u0646\u0646\u062f \u0645\u062f\u0644\u060c \u0628\u0631\u0646\u062f\u060c \u0646\u0633\u062e\u0647 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0628\u0633\u062a\u0647 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648 \u0627\u0631\u062a\u0642\u0627\u0621 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0645\u0686\u0648\u0646 \u06a9\u0631\u0634 \u0648 \u0633\u0627\u06cc\u0631 \u067e\u0627\u0631\u0627\u0645\u062a\u0631\u0647\u0627\u06cc \u0645\u0648\u0631\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647.")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563).Append(BA.ObjectToCharSequence("\u062d\u0642 \u0645\u0627\u0644\u06a9\u06cc\u062a \u00a9\ufe0f")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iran.getObject()).Append(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645\u06cc \u0645\u062a\u0648\u0646\u060c \u062a\u0635\u0627\u0648\u06cc\u0631 \u0648 \u0622\u062b\u0627\u0631 \u062f\u06cc\u06af\u0631 \u062f\u0631 \u0645\u062d\u062a\u0648\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u062f\u0627\u0631\u0627\u06cc \u062d\u0642\u0648\u0642 \u0645\u062d\u0641\u0648\u0638 \u0628\u0648\u062f\u0647 \u0648 \u06a9\u0627\u0631\u0628\u0631 \u0628\u062f\u0648\u0646 \u0631\u0636\u0627\u06cc\u062a \u062d\u0642 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0622\u0646\u200c\u0647\u0627 \u0631\u0627 \u0646\u062f\u0627\u0631\u062f.")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iranbold.getObject()).Bold().Color(-15395563).Append(BA.ObjectToCharSequence("")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Typeface(starter._font_iran.getObject()).Append(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0647\u06cc\u0686 \u062f\u0633\u062a\u0631\u0633\u06cc \u062e\u0637\u0631\u0646\u0627\u06a9\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")).PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_cs.Size(9).Append(BA.ObjectToCharSequence("Link To privacy policy of third party service providers used by the app  \ud83d\udc47")).PopAll().Append(BA.ObjectToCharSequence("\n"));
// Each link is built by _makelink and embedded as one char sequence, so its own styles stay inside
// the link text.
_cs.Size(13).Append(BA.ObjectToCharSequence(_makelink("Eu User Consent Policy").getObject())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Size(13).Append(BA.ObjectToCharSequence(_makelink("GooglePlayServices").getObject())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Size(13).Append(BA.ObjectToCharSequence(_makelink("FireBaseAnalytics").getObject())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Size(13).Append(BA.ObjectToCharSequence(_makelink("AdmobAds").getObject())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.PopAll();
return _cs;
}
public static CSBuilder _makelink(String _text) throws Exception{
// underlined text that raises word_Click with the text as tag
return new CSBuilder().Initialize().Underline().Color(-16723713).Clickable(processBA,"word",_text).Append(BA.ObjectToCharSequence(_text)).PopAll();
}
/**
 * Builds the hidden rating overlay: a full-screen dim panel holding a white card with a title,
 * five stars and two buttons. The card starts 100%x tall, then is cut to its content and centered
 * vertically. Star row example: 5 × 10%x plus 4 × 3%x is 62%x, so on the 90%x card the first star
 * starts at 45%x − 31%x = 14%x.
 */
public static String  _buildratepanel() throws Exception{
PanelWrapper _card = null;
ColorDrawable _bg = null;
LabelWrapper _lbtitr = null;
LabelWrapper _lbsuport = null;
ColorDrawable _bg2 = null;
LabelWrapper _lbsetrate = null;
ColorDrawable _bg3 = null;
int _startop = 0;
int _starsize = 0;
int _starleft = 0;
mostCurrent.overlayPanel.Initialize(mostCurrent.activityBA,"panRate");
mostCurrent._activity.AddView(mostCurrent.overlayPanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// Alpha 145 over black dims the calculator behind the overlay, and the 70 dip elevation draws the
// overlay above views added earlier.
mostCurrent.overlayPanel.setColor(Colors.ARGB(145,0,0,0));
mostCurrent.overlayPanel.setVisible(false);
mostCurrent.overlayPanel.setElevation(Common.DipToCurrent(70));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"panRate1");
mostCurrent.overlayPanel.AddView(_card.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)2)),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_bg = new ColorDrawable();
_bg.Initialize(Colors.White,Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_card.setBackground(_bg.getObject());
_lbtitr = new LabelWrapper();
_lbtitr.Initialize(mostCurrent.activityBA,"LbTitr");
_card.AddView(_lbtitr.getObject(),0,Common.PerXToCurrent(5.0F,mostCurrent.activityBA),_card.getWidth(),Common.PerXToCurrent(13.0F,mostCurrent.activityBA));
_lbtitr.setText(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0686\u06af\u0648\u0646\u0647 \u0627\u0631\u0632\u06cc\u0627\u0628\u06cc \u0645\u06cc \u06a9\u0646\u06cc\u062f\u061f \ud83d\ude4f"));
cod._stylelabel(mostCurrent.activityBA,_lbtitr,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.Black);
// five stars centered in a row below the title
_startop = cod._getviewbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbtitr.getObject()))+Common.PerXToCurrent(5.0F,mostCurrent.activityBA);
_starsize = Common.PerXToCurrent(10.0F,mostCurrent.activityBA);
_starleft = (int) (_card.getWidth()/(double)2-(_starsize*5+Common.PerXToCurrent(3.0F,mostCurrent.activityBA)*4)/(double)2);
for (int _i = 0; _i <= 4; _i++) {
// Each star uses the Rate event prefix, so all taps reach _rate_click, which tells them apart by
// tag.
mostCurrent.starImages[_i].Initialize(mostCurrent.activityBA,"Rate");
_card.AddView(mostCurrent.starImages[_i].getObject(),_starleft,_startop,_starsize,_starsize);
mostCurrent.starImages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"star0.png",mostCurrent.starImages[_i].getWidth(),mostCurrent.starImages[_i].getHeight()).getObject());
mostCurrent.starImages[_i].setGravity(Gravity.FILL);
mostCurrent.starImages[_i].setTag(_i);
_starleft = _starleft+_starsize+Common.PerXToCurrent(3.0F,mostCurrent.activityBA);
 }
_ratingvalue = 0;
_lbsuport = new LabelWrapper();
_lbsuport.Initialize(mostCurrent.activityBA,"lbsuport");
// The support button takes the left half (6%x in, 39%x wide). The rate button below takes 47%x to
// 87%x, leaving matching 3%x margins at both card edges.
_card.AddView(_lbsuport.getObject(),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),cod._getviewbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent.starImages[0].getObject()))+Common.PerXToCurrent(10.0F,mostCurrent.activityBA),(int) (_card.getWidth()/(double)2-Common.PerXToCurrent(6.0F,mostCurrent.activityBA)),Common.PerXToCurrent(13.0F,mostCurrent.activityBA));
_lbsuport.setText(BA.ObjectToCharSequence("\u062d\u0645\u0627\u06cc\u062a \u0645\u06cc\u06a9\u0646\u0645 \ud83d\udc9b"));
cod._stylelabel(mostCurrent.activityBA,_lbsuport,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.White);
_bg2 = new ColorDrawable();
_bg2.Initialize(-2288096,Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lbsuport.setBackground(_bg2.getObject());
_lbsetrate = new LabelWrapper();
_lbsetrate.Initialize(mostCurrent.activityBA,"LbSetRate");
_card.AddView(_lbsetrate.getObject(),(int) (_card.getWidth()/(double)2+Common.PerXToCurrent(2.0F,mostCurrent.activityBA)),cod._getviewbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent.starImages[0].getObject()))+Common.PerXToCurrent(10.0F,mostCurrent.activityBA),_card.getWidth()-Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(13.0F,mostCurrent.activityBA));
_lbsetrate.setText(BA.ObjectToCharSequence(""));
cod._stylelabel(mostCurrent.activityBA,_lbsetrate,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.White);
_bg3 = new ColorDrawable();
_bg3.Initialize(-12143818,Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lbsetrate.setBackground(_bg3.getObject());
// The height is measured to the support button's bottom plus 5%x. The rate button sits on the same
// row, so it is covered too.
_card.setHeight(cod._getviewbottom(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _lbsuport.getObject()))+Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
_card.setTop((int) ((mostCurrent.overlayPanel.getHeight()/(double)2)-(_card.getHeight()/(double)2)));
return "";
}
/**
 * Asks this class's isRTL, through the activity context, whether the default locale is right to
 * left. For an RTL locale the dialog is shown as built. Otherwise content, buttons, title and
 * items are all set to GRAVITY_END before showing.
 */
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _builder) throws Exception{
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
if (_jo.RunMethod("isRTL",(Object[])(Common.Null)).equals(true)) { 
_builder.Show();
 }else {
_builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END).TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END).Show();
 };
return "";
}
/**
 * Copies a bundled file into internal storage only when it is absent, so the counters saved there
 * survive later launches.
 */
public static String  _copyassetifmissing(String _filename) throws Exception{
if (!File.Exists(File.getDirInternal(),_filename)) { 
File.Copy(File.getDirAssets(),_filename,File.getDirInternal(),_filename);
 };
return "";
}
/**
 * Core of the calculator for operators and "=". It takes the operand from the input, or from the
 * result when a unary operator follows "=", then either records the first number, finishes with
 * "=", chains a binary operator, or applies a unary one. Callers make sure _currentinput is not
 * empty, because parseDouble would throw on "".
 */
public static String  _appendoperatorsymbol(String _op) throws Exception{
if (_pendingoperator.equals("=") && (_op.equals("x²") || _op.equals("√") || _op.equals("1/x"))) { 
_operand = _accumulator;
 }else {
_operand = Double.parseDouble(_currentinput.equals(".") ? "0" : _currentinput);
 };
_currentinput = "";
if (!_op.equals("x²") && !_op.equals("√") && !_op.equals("1/x")) { 
// First operator of a block: the typed number becomes the accumulator. For example "12 +" leaves
// accumulator 12, tape "12\n+ " and pending "+". "=" at this point only records the number, since
// _printoperator writes nothing for it.
if (_inputstate==1) { 
_accumulator = _operand;
_printoperator(_op);
if (_op.equals("x²") || _op.equals("√") || _op.equals("1/x")) { 
_applyoperator(_op);
_papertext = _papertext+"  = "+BA.NumberToString(_accumulator);
_op = "=";
 };
_updatepaperroll();
_inputstate = 2;
_pendingoperator = _op;
return "";
 };
if (_op.equals("=")) { 
// A repeated "=" adds nothing. The input was already cleared above.
if (_pendingoperator.equals("=")) { 
return "";
 };
_papertext = _papertext+"\n =  ";
// Example: "12 + 3 =" applies "+" to give 15 and writes "\n =  15" to the tape.
_applyoperator(_pendingoperator);
_papertext = _papertext+BA.NumberToString(_accumulator);
Common.LogImpl("","RRRRRRRRRRRR",0);
Common.LogImpl("",BA.NumberToString(_it_ads),Colors.Red);
// Adivery is offered at counts 0, 3, 6, 9 and so on, and AdMob at 0, 4, 8 and so on. At 0 and 12
// both are tried.
if (_it_ads==0) { 
_show_interstitial();
 }else if(_it_ads%3==0) { 
_show_interstitial();
 };
if (_it_ads%4==0) { 
Common.LogImpl("","",0);
if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
 };
// The AdMob interstitial is initialized and loaded again so a fresh ad is ready for the next
// multiple of four.
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"InteralAdmob",cod._admobinterstitial);
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
 };
_it_ads = _it_ads+1;
// The incremented count is persisted at once, so it survives until the next pause resets it.
File.WriteString(File.getDirInternal(),"Dial.txt",BA.NumberToString(_it_ads));
Common.LogImpl("",BA.NumberToString(_it_ads),Colors.Cyan);
 }else {
// Right after a result or with nothing pending, the operator is only printed and stored, and the
// next number is applied against the existing accumulator.
if (_pendingoperator.equals("=") || _pendingoperator.equals("") || _pendingoperator.equals("")) { 
_printoperator(_op);
_pendingoperator = _op;
return "";
 };
// Applies the waiting operator to get the running total and prints it before the new operator. For
// example "12 + 3 *" writes "  = 15" and then "\n* ".
_applyoperator(_pendingoperator);
if (!_pendingoperator.equals("=")) { 
_papertext = _papertext+"  = "+BA.NumberToString(_accumulator);
 };
_printoperator(_op);
if (_op.equals("x²") || _op.equals("√") || _op.equals("1/x")) { 
_applyoperator(_op);
_papertext = _papertext+"  = "+BA.NumberToString(_accumulator);
_op = "=";
 };
 };
_pendingoperator = _op;
return "";
 };
// Unary operator: a waiting binary operator is applied first, then the unary one, and both results
// are printed. For example "9 + 7 √" prints 16, then 4, and leaves "=" pending.
if (_pendingoperator.equals("+") || _pendingoperator.equals("-") || _pendingoperator.equals("*") || _pendingoperator.equals("/") || _pendingoperator.equals("%")) { 
_applyoperator(_pendingoperator);
_papertext = _papertext+"  = "+BA.NumberToString(_accumulator);
 };
_printoperator(_op);
_applyoperator(_op);
_papertext = _papertext+"  = "+BA.NumberToString(_accumulator);
_pendingoperator = "=";
return "";
}
/**
 * Allocates fresh wrappers for every view, ad and the five stars on each new instance, and zeroes
 * the per-instance counters. activity_create then initializes them, loads the layout and reads the
 * counter files.
 */
public static String  _globals() throws Exception{
mostCurrent._btn0 = new ButtonWrapper();
mostCurrent._btn1 = new ButtonWrapper();
mostCurrent._btn2 = new ButtonWrapper();
mostCurrent._btn3 = new ButtonWrapper();
mostCurrent._btn4 = new ButtonWrapper();
mostCurrent._btn5 = new ButtonWrapper();
mostCurrent._btn6 = new ButtonWrapper();
mostCurrent._btn7 = new ButtonWrapper();
mostCurrent._btn8 = new ButtonWrapper();
mostCurrent._btn9 = new ButtonWrapper();
mostCurrent._btna = new ButtonWrapper();
mostCurrent._btnb = new ButtonWrapper();
mostCurrent._btnc = new ButtonWrapper();
mostCurrent._btnd = new ButtonWrapper();
mostCurrent._btne = new ButtonWrapper();
mostCurrent._btnp = new ButtonWrapper();
mostCurrent._btns = new ButtonWrapper();
mostCurrent._btnx = new ButtonWrapper();
mostCurrent._btny = new ButtonWrapper();
mostCurrent._btnback = new ButtonWrapper();
mostCurrent._btnclr = new ButtonWrapper();
mostCurrent._btnexit = new ButtonWrapper();
mostCurrent.paperRollLabel = new LabelWrapper();
mostCurrent._scvpaperroll = new ScrollViewWrapper();
mostCurrent.stringUtils = new StringUtils();
mostCurrent.localeHelper = new de.amberhome.AHLocale();
mostCurrent.overlayPanel = new PanelWrapper();
mostCurrent.starImages = new ImageViewWrapper[5];
for (int _i = 0; _i < mostCurrent.starImages.length; _i++) {
mostCurrent.starImages[_i] = new ImageViewWrapper();
 }
_ratingvalue = 0;
_launchcount = 0;
_it_ads = 0;
mostCurrent.adivery = new Adivery();
mostCurrent.adiveryBanner = new AdiveryBannerAd();
_sparecounter = 0;
mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent.bannerAd = new AdViewWrapper();
_bannerheight = 0;
_exitpending = 0;
mostCurrent._pnl_sho = new PanelWrapper();
_n1count = 0;
return "";
}
public static String  _interaladmob_adclosed() throws Exception{
Common.LogImpl("","Closed",0);
return "";
}
public static String  _interaladmob_adopened() throws Exception{
Common.LogImpl("","Opened",0);
return "";
}
public static String  _interaladmob_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","Failed: "+_errorcode,0);
return "";
}
public static String  _interaladmob_receivead() throws Exception{
Common.LogImpl("","IAd received",0);
return "";
}
/**
 * A top rating (fifth star, index 4) plays str5.ogg and swaps the overlay's contents for a
 * thank-you card with a store button (RateToMarket) and an exit button (SetExite). Any lower
 * rating just hides the overlay.
 */
public static String  _lbsetrate_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbratetomarket = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsetext = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg3 = null;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_ratingvalue),0);
if (_ratingvalue<4) { 
mostCurrent.overlayPanel.setVisible(false);
 }else {
_player.Stop();
_player.Load(File.getDirAssets(),"str5.ogg");
_player.Play();
// This removes the star card. It comes back only when activity_create runs _buildratepanel again.
mostCurrent.overlayPanel.RemoveAllViews();
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"panRate1");
mostCurrent.overlayPanel.AddView(_card.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5.0F,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(90.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize(Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_card.setBackground(_bg.getObject());
_lbtitr = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitr.Initialize(mostCurrent.activityBA,"LbTitr");
_card.AddView(_lbtitr.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5.0F,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5.0F,mostCurrent.activityBA),_card.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10.0F,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
_lbtitr.setText(BA.ObjectToCharSequence("\u0627\u0632 \u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0628\u0633\u06cc\u0627\u0631 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645 \ud83d\ude0d"));
cod._stylelabel(mostCurrent.activityBA,_lbtitr,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.Black);
_lbratetomarket = new anywheresoftware.b4a.objects.LabelWrapper();
_lbratetomarket.Initialize(mostCurrent.activityBA,"RateToMarket");
_card.AddView(_lbratetomarket.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15.0F,mostCurrent.activityBA),cod._getviewbottom(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _lbtitr.getObject()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(10.0F,mostCurrent.activityBA),_card.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent(30.0F,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(13.0F,mostCurrent.activityBA));
_lbratetomarket.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0638\u0631 \ud83d\ude0d"));
cod._stylelabel(mostCurrent.activityBA,_lbratetomarket,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.White);
_bg2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg2.Initialize(-12143818,anywheresoftware.b4a.keywords.Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lbratetomarket.setBackground(_bg2.getObject());
_lbsetext = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsetext.Initialize(mostCurrent.activityBA,"SetExite");
_card.AddView(_lbsetext.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15.0F,mostCurrent.activityBA),cod._getviewbottom(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _lbratetomarket.getObject()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_card.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent(30.0F,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(13.0F,mostCurrent.activityBA));
_lbsetext.setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647"));
cod._stylelabel(mostCurrent.activityBA,_lbsetext,Gravity.CENTER,cod._loadfont(mostCurrent.activityBA),(float) (cod._getfontsize(mostCurrent.activityBA)*1.3),Colors.White);
_bg3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg3.Initialize(-2278106,anywheresoftware.b4a.keywords.Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_lbsetext.setBackground(_bg3.getObject());
// Fits the card to the exit button's bottom plus 5%x, then centers it vertically in the overlay.
_card.setHeight(cod._getviewbottom(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _lbsetext.getObject()))+(anywheresoftware.b4a.keywords.Common.PerXToCurrent(5.0F,mostCurrent.activityBA)));
_card.setTop((int) ((mostCurrent.overlayPanel.getHeight()/(double)2)-(_card.getHeight()/(double)2)));
 };
return "";
}
/**
 * Shows the rewarded ad only if it has loaded. The result arrives in _on_rewarded_ad_closed.
 */
public static String  _lbsuport_click() throws Exception{
if (Adivery.IsLoaded(mostCurrent.activityBA,cod._adiveryrewarded)) { 
Adivery.Show(mostCurrent.activityBA,cod._adiveryrewarded);
 };
return "";
}
/**
 * Uses the same Adivery counting as a finished calculation, without the AdMob step, and saves the
 * new count to Dial.txt.
 */
public static String  _lbtest_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","ttttttttttt",0);
anywheresoftware.b4a.keywords.Common.LogImpl("","xxxxxxxxxx",0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_it_ads),Colors.Red);
if (_it_ads==0) { 
_show_interstitial();
 }else if(_it_ads%3==0) { 
_show_interstitial();
 };
_it_ads = _it_ads+1;
File.WriteString(File.getDirInternal(),"Dial.txt",BA.NumberToString(_it_ads));
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_it_ads),Colors.Cyan);
return "";
}
/**
 * Reads up to eight lines from tapecalc_<language>.txt in the data folder into _strings. At end of
 * file the next slot gets null and reading stops. For example a 3-line file fills slots 0 to 2,
 * sets slot 3 to null and leaves slots 4 to 7 as they were. If the English file is missing too,
 * OpenInput throws before the try.
 */
public static String  _loadtapelanguage() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
int _i = 0;
String _filename = "";
mostCurrent.localeHelper.Initialize();
_language = mostCurrent.localeHelper.getLanguage();
_filename = "tapecalc_"+_language+".txt";
// fall back to English when there is no file for the device language
if (!File.Exists(_datapath,_filename)) { 
_filename = "tapecalc_en.txt";
 };
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize(File.OpenInput(_datapath,_filename).getObject());
try {
_i = 0;
_strings[_i] = _reader.ReadLine();
// Stops at the first null line or once the last slot (index 7) has been filled.
while (_strings[_i]!= null && _i<_strings.length-1) {
_i = _i+1;
_strings[_i] = _reader.ReadLine();
 }
;
 } finally {
// The reader is closed even when a read throws.
_reader.Close();
 };
return "";
}
/**
 * Builds and shows the privacy dialog with the styled text and fonts. Any failure while building
 * or showing it is only logged, so creation is not interrupted.
 */
public static String  _showprivacydialog() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
try {
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Privacy_Dialog");
_dialog.Content(BA.ObjectToCharSequence(_buildprivacytext().getObject()));
_dialog.ContentColor(-15395563);
_dialog.Typeface(starter._font_iranbold.getObject(),starter._font_iran.getObject());
_dialog.TitleColor(-15395563);
_dialog.Title(BA.ObjectToCharSequence("\u0633\u06cc\u0627\u0633\u062a\u200c\u0647\u0627\u06cc \u062d\u0631\u06cc\u0645 \u0634\u062e\u0635\u06cc (Privacy Policy)"));
_dialog.PositiveText(BA.ObjectToCharSequence(""));
_dialog.MaxIconSize(100).InputType(android.text.InputType.TYPE_CLASS_TEXT);
// _dialogs_rtl calls Show, so the dialog appears only through that call.
_dialogs_rtl(_dialog);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _mybanner_ad_clicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Banner clicked",0);
return "";
}
public static String  _mybanner_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Banner loaded",0);
return "";
}
public static String  _mybanner_on_error(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",_message,0);
return "";
}
public static String  _on_error(String _code,String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",_message,Colors.Red);
return "";
}
public static String  _on_interstitial_ad_clicked(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Interstitial clicked",0);
return "";
}
public static String  _on_interstitial_ad_closed(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Interstitial closed",0);
return "";
}
public static String  _on_interstitial_ad_loaded(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Interstitial loaded",0);
return "";
}
public static String  _on_interstitial_ad_shown(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Interstitial shown",0);
return "";
}
public static String  _on_rewarded_ad_clicked(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Rewarded clicked",0);
return "";
}
/**
 * The rewarded flag selects one of two toasts, one for a fully watched video and one for a video
 * closed early.
 */
public static String  _on_rewarded_ad_closed(String _adid,boolean _rewarded) throws Exception{
if (_rewarded) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f \u2705"),false);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u06cc\u0648 \u0631\u0648 \u06a9\u0627\u0645\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u06a9\u0631\u062f\u06cc \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f \u2639\ufe0f"),false);
 };
return "";
}
public static String  _on_rewarded_ad_loaded(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Rewarded loaded",0);
return "";
}
public static String  _on_rewarded_ad_shown(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Rewarded shown",0);
return "";
}
public static String  _open_web(String _url) throws Exception{
// Opens the address in a browser through a view intent started from processBA.
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_p.OpenBrowser(_url));
return "";
}
/**
 * Writes the operator's symbol on a new tape line followed by a space. "=" and unknown strings add
 * nothing, because _appendoperatorsymbol writes the "=" line itself.
 */
public static String  _printoperator(String _op) throws Exception{
switch (BA.switchObjectToInt(_op,"+","-","*","/","x²","√","1/x","%")) {
case 0: 
_papertext = _papertext+"\n+ ";
 break;
case 1: 
_papertext = _papertext+"\n- ";
 break;
case 2: 
_papertext = _papertext+"\n* ";
 break;
case 3: 
_papertext = _papertext+"\n/ ";
 break;
case 4: 
_papertext = _papertext+"\nx² ";
 break;
case 5: 
_papertext = _papertext+"\n√ ";
 break;
case 6: 
_papertext = _papertext+"\n1/x ";
 break;
case 7: 
_papertext = _papertext+"\n% ";
 break;
}
;
return "";
}
/**
 * A tap on the dim area hides the overlay. If the sound is still playing, it is stopped and 1.ogg
 * or 2.ogg is loaded for the next show.
 */
public static String  _panrate_click() throws Exception{
if (mostCurrent.overlayPanel.getVisible()) { 
mostCurrent.overlayPanel.setVisible(false);
if (_player.IsPlaying()) { 
_player.Stop();
_player.Load(File.getDirAssets(),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd(1,3))+".ogg");
 };
 };
return "";
}
public static String  _panrate1_click() throws Exception{
return "";
}
/**
 * Sets the static state once per process. _appname comes from main._decodestring, and _datapath is
 * the internal directory followed by another main._decodestring result. The eight string slots
 * start as "" so slots a short language file does not reach stay "". The player is created here
 * but initialized in activity_create.
 */
public static String  _process_globals() throws Exception{
_appname = main._decodestring(new byte[]{},(int) (362264));
_appversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
_datapath = File.getDirInternal()+main._decodestring(new byte[]{},(int) (960019));
_strings = new String[8];
java.util.Arrays.fill(_strings,"");
_language = "";
_currentinput = "";
_operand = 0;
_pendingoperator = "";
_accumulator = 0;
_papertext = "";
_inputstate = 0;
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Fills stars 0 to the tapped index and empties the rest. For example the third star (tag 2)
 * lights stars 0, 1 and 2 and sets _ratingvalue to 2.
 */
public static String  _rate_click() throws Exception{
ImageViewWrapper _star = null;
int _i = 0;
_star = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), Common.Sender(mostCurrent.activityBA));
// the star index is stored in the tag
_ratingvalue = (int) (BA.ObjectToNumber(_star.getTag()));
for (_i = 0; _i <= 4; _i++) {
if (_i<=_ratingvalue) { 
mostCurrent.starImages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"star1.png",mostCurrent.starImages[_i].getWidth(),mostCurrent.starImages[_i].getHeight()).getObject());
 }else {
mostCurrent.starImages[_i].SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"star0.png",mostCurrent.starImages[_i].getWidth(),mostCurrent.starImages[_i].getHeight()).getObject());
 };
 }
return "";
}
public static String  _ratetomarket_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
String _packagename = "";
try {
anywheresoftware.b4a.keywords.Common.LogImpl("","Goole",0);
_packagename = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The market intent is pinned to the store app with setPackage. If starting it throws, the catch
// opens the store's web page for this package instead.
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
JavaObject _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
_jo.RunMethod("setPackage",new Object[]{"com.android.vending"});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent.getObject());
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_p.OpenBrowser("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
 };
// The overlay is hidden whichever way the store page was opened.
mostCurrent.overlayPanel.setVisible(false);
return "";
}
/**
 * Runs the first step of the exit sequence at once. The rest continues when the Sleep inside it
 * ends.
 */
public static void  _setexite_click() throws Exception{
ResumableSub_SetExite_Click rsub = new ResumableSub_SetExite_Click(null);
rsub.resume(processBA, null);
}
/**
 * Only the Adivery interstitial is tried, and only if it has loaded. Otherwise the call does
 * nothing.
 */
public static String  _show_interstitial() throws Exception{
if (Adivery.IsLoaded(mostCurrent.activityBA,cod._adiveryinterstitial)) { 
Adivery.Show(mostCurrent.activityBA,cod._adiveryinterstitial);
 };
return "";
}
/**
 * Pushes _papertext into the label and measures it. When the text is taller than the scroll view,
 * the label and inner panel are grown to that height and the view scrolls to the bottom, so the
 * newest line stays visible. It never shrinks them, and any error is logged.
 */
public static String  _updatepaperroll() throws Exception{
float _measuredheight = 0f;
try {
mostCurrent.paperRollLabel.setText(BA.ObjectToCharSequence(_papertext));
_measuredheight = mostCurrent.stringUtils.MeasureMultilineTextHeight(mostCurrent.paperRollLabel.getObject(),BA.ObjectToCharSequence(_papertext));
if (_measuredheight>mostCurrent._scvpaperroll.getHeight()) { 
mostCurrent.paperRollLabel.setHeight((int) (_measuredheight));
mostCurrent._scvpaperroll.getPanel().setHeight((int) (_measuredheight));
// Lets the new heights take effect before scrolling, so the scroll position is not clamped to the
// old panel height.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scvpaperroll.setScrollPosition((int) (_measuredheight));
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Opens the policy page for a clicked link. The cases must match the texts passed to _makelink,
 * and any other text does nothing.
 */
public static String  _word_click(Object _word) throws Exception{
switch (BA.switchObjectToInt(_word,"AdmobAds","FireBaseAnalytics","GooglePlayServices","Eu User Consent Policy")) {
case 0: 
_open_web("https://support.google.com/admob/answer/6128543?hl=en#");
 break;
case 1: 
_open_web("https://firebase.google.com/policies/analytics");
 break;
case 2: 
_open_web("https://policies.google.com/privacy");
 break;
case 3: 
_open_web("https://www.google.com/about/company/user-consent-policy.html");
 break;
}
;
return "";
}
/**
 * Uses the device's default locale.
 */
public static boolean isRTL() {
    return isRTL(Locale.getDefault());
}
public static boolean isRTL(Locale locale) {
    // right-to-left when the first letter of the locale's display name is RTL
    byte directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
    // For example a display name starting with an Arabic-script letter gives
    // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC and returns true, while a Latin first letter returns
    // false.
    return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
}
}
