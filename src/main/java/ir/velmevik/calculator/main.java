/*
 * Runs the splash activity. onCreate makes the process-wide BA once and sets a BALayout as the
 * content, then polls every 5 ms until that layout has a width. Only after that does it build the
 * activity's BA, run every module's _process_globals once per process and raise activity_create.
 * That event reaches _activity_create, whose resumable sub loads the splash layout, sleeps 1000
 * ms, then starts actmain and finishes this activity. mostCurrent, isFirst and processGlobalsRun
 * are static, so they last as long as the process does.
 */
package ir.velmevik.calculator;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.velmevik.calculator.main parent) {
this.parent = parent;
}
ir.velmevik.calculator.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume runs one state and returns at a Sleep. State 0 loads the layout and
    // schedules the sub to resume after 1000 ms, state 1 hands over to actmain, and -1 ends the
    // sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._activity.LoadLayout("lytspl",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 1;
return;

case 1:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,actmain.getObject());
mostCurrent._activity.Finish();
 break;
            }
        }
    }
}
public static void initializeProcessGlobals() {
    // The flag keeps the globals from being set again when the activity is rebuilt in the same
    // process. Start.splash clears it to imitate a new process.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
actmain._process_globals();
cod._process_globals();
starter._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first activity in the process builds processBA and maps main's subs; later
        // activities reuse them.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.velmevik.calculator", "ir.velmevik.calculator.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until Android lays it out, so the rest of the setup waits for
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// A leftover runnable stops here once the layout has been handled or no activity is
			// current.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "ir.velmevik.calculator", "ir.velmevik.calculator.main");
        // This is held through a weak reference, so the shared state does not keep a finished
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed as firsttime before it is cleared, so only the first create in the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null);
// A null parent is passed because the sub reaches everything through the static mostCurrent and
// processBA.
rsub.resume(processBA, null);
}
public static String  _decodestring(byte[] _data,int _key) throws Exception{
// the hidden strings stay hidden: the bytes come back as they are, as text
return new String(_data, "UTF-8");
}
}
