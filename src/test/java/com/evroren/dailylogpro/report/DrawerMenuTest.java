/*
 * Checks the slide-out menu on the contractors screen: its four rows, how the header button, the
 * hardware menu key and StaticSliderMenu show and hide it, and what each row does. Tests open the
 * drawer with the header menu button and tap a row with a freshly built row view. Then they call
 * idle so posted work runs before the assertions. The new-daily test first puts one entry in each
 * of the six AppConstants entry maps, so it can see that Yes empties all of them.
 */
package com.evroren.dailylogpro.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.dailylogpro.AboutUsActivity;
import com.evroren.dailylogpro.ContractorsActivity;
import com.evroren.dailylogpro.HelpActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.dailylogpro.utils.StaticSliderMenu;
import com.evroren.parse.Parse;
import com.evroren.testsupport.AppTestCase;
import com.quateren.constants.AppConstants;
import com.quateren.model.Changes;
import com.quateren.model.Contractor;
import com.quateren.model.Deliveries;
import com.quateren.model.Events;
import com.quateren.model.Inspection;
import com.quateren.model.Safety;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerMenuTest extends AppTestCase {

	private Activity openScreen() {
		return Robolectric.setupActivity(ContractorsActivity.class);
	}

	private ListView menu(Activity activity) {
		return (ListView) activity.findViewById(R.id.common_menu_list);
	}

	/**
	 * The row view comes from the adapter rather than from getChildAt, so a tap works even before
	 * the list has laid out any children.
	 */
	private void tapItem(Activity activity, int position) {
		ListView list = menu(activity);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}

	private void openDrawer(Activity activity) {
		click(activity, R.id.common_header_menu);
	}

	@Test
	public void menuButtonAndMenuKeyShowAndHideTheFourItems() {
		Activity activity = openScreen();
		ListView list = menu(activity);
		// The drawer starts hidden when the screen opens.
		assertFalse(list.isShown());

		openDrawer(activity);
		assertTrue(list.isShown());
		assertEquals(4, list.getAdapter().getCount());
		// Expected icons and texts in row order, new daily, about us, help and profile; row i must
		// match both arrays at index i.
		int[] icons = { R.drawable.common_menu_plus_icon, R.drawable.common_menu_exclamation_mark,
				R.drawable.common_menu_question_mark, R.drawable.common_menu_user_icon };
		int[] texts = { R.string.common_menu_new_daily_text, R.string.common_menu_about_us_text,
				R.string.common_menu_help_text, R.string.common_menu_profile_text };
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(activity.getString(texts[i]),
					((TextView) row.findViewById(R.id.adapter_common_menu_list_text)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.adapter_common_menu_list_image);
			// The icon is identified by the resource id its drawable was loaded from.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// The menu key toggles: the first press hides the open drawer, the second shows it again.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		assertFalse(list.isShown());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		assertTrue(list.isShown());
	}

	@Test
	public void newDailyAsksAndYesClearsEveryEntryAndOpensStartPage() {
		AppConstants.contractorHashMap.put(1, new Contractor("Acme", "4", "Framing", 1));
		AppConstants.inspectionHashMap.put(1, new Inspection("Electrical", "Bob", "No", 1));
		AppConstants.safetyHashMap.put(1, new Safety("No helmet", "Tom", "Warned", 1));
		AppConstants.eventsHashMap.put(1, new Events("Crane arrived", 1));
		AppConstants.deliveriesHashMap.put(1, new Deliveries("Steel", "Beams", 1));
		AppConstants.changesHashMap.put(1, new Changes("Window", "Moved", 1));
		Activity activity = openScreen();
		openDrawer(activity);

		tapItem(activity, 0);
		assertFalse("the drawer closes after a tap", menu(activity).isShown());
		// The negative button answers No and leaves the entries; one map stands in for all six in
		// the check.
		pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("No keeps the entries", 1, AppConstants.changesHashMap.size());

		// The drawer is opened again because the earlier tap closed it.
		openDrawer(activity);
		tapItem(activity, 0);
		answerYes();

		assertTrue(AppConstants.contractorHashMap.isEmpty());
		assertTrue(AppConstants.inspectionHashMap.isEmpty());
		assertTrue(AppConstants.safetyHashMap.isEmpty());
		assertTrue(AppConstants.eventsHashMap.isEmpty());
		assertTrue(AppConstants.deliveriesHashMap.isEmpty());
		assertTrue(AppConstants.changesHashMap.isEmpty());
		assertEquals(StartPageActivity.class.getName(), started(activity));
		// Yes also starts the start page and finishes the contractors screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutUsAndHelpOpenTheirScreens() {
		Activity activity = openScreen();
		openDrawer(activity);
		tapItem(activity, 1);
		assertEquals(AboutUsActivity.class.getName(), started(activity));
		openDrawer(activity);
		tapItem(activity, 2);
		assertEquals(HelpActivity.class.getName(), started(activity));
	}

	@Test
	public void profileOpensTheDialogOnlyWhileNoEmailIsStored() {
		Activity activity = openScreen();
		// With an email stored, the profile row opens no dialog at all.
		Parse.getParse().setEmailAddress("site@example.com");
		openDrawer(activity);
		tapItem(activity, 3);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Parse.getParse().setEmailAddress(null);
		openDrawer(activity);
		tapItem(activity, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Until a valid address is typed, the dialog's negative button, which saves, stays
		// disabled.
		assertFalse("Save waits for a valid address", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
	}

	@Test
	public void staticSliderMenuTogglesAndOpensHelp() {
		Activity activity = openScreen();
		// StaticSliderMenu sets up the same four-row menu list on the given activity, which starts
		// hidden.
		StaticSliderMenu slider = StaticSliderMenu.getInstance(activity);
		slider.intializemenu(activity);
		ListView list = menu(activity);
		assertEquals(4, list.getAdapter().getCount());
		assertFalse(list.isShown());

		slider.toggleRightDrawer(activity);
		idle();
		assertTrue(list.isShown());
		// Tapping help hides the drawer and starts the help screen.
		tapItem(activity, 2);
		assertFalse(list.isShown());
		assertEquals(HelpActivity.class.getName(), started(activity));
	}
}
