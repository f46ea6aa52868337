/*
 * Hosts the app's tabbed home screen. A ViewPager's pages map one-to-one, by position, onto
 * NavigationTab constants, and a TabLayout of custom tab views is kept in step with it. On first
 * creation it routes an incoming deep link to a tab, and often to a further activity. While in the
 * foreground, an event bus can switch tabs, and the stored Realm User is tracked so the profile
 * tab can be gated behind a security PIN. PIN and wallet-pass outcomes return through
 * onActivityResult, and the options menu is rebuilt for each tab and whenever the message inbox
 * changes.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.CreateReminderSection;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.adapter.MedicationPagerAdapter;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;
import com.dorleza.azhelps.ui.fragment.SavingsCardFragment;
import com.dorleza.azhelps.utils.ToastUtils;
import com.facebook.CallbackManager;
import com.tune.Tune;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.wallet.pass.Pass;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Subscription;

public class MainActivity
        extends android.support.v7.app.AppCompatActivity
        implements ViewPager.OnPageChangeListener, SavingsCardFragment.WalletPassListener {

    /**
     * Request codes that let onActivityResult tell apart the profile PIN check, the mail-order PIN
     * check and the save-pass flow; each must stay distinct.
     */
    private static final int SECURITY_PIN_FOR_PROFILE_REQUEST_CODE = 197;
    private static final int SECURITY_PIN_FOR_MAIL_ORDER_REQUEST_CODE = 198;
    private static final int ADD_TO_ANDROID_PAY_REQUEST_CODE = 199;

    @BindView(R.id.container)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @Inject
    CallbackManager callbackManager;

    @Inject
    Realm realm;

    @Inject
    AdapterEventBus dataSource;

    @Inject
    MedicationService medicationService;

    private User user;
    private User profileUser;

    private Subscription userSubscription;
    private Subscription accountSubscription;

    /**
     * Redraws the options menu when the inbox changes, so onPrepareOptionsMenu can swap in the
     * unread-dot icon; it is added in onCreate and removed in onDestroy so the shared inbox does
     * not keep holding this activity.
     */
    private final RichPushInbox.Listener inboxListener = this::invalidateOptionsMenu;

    /**
     * Injection runs before the pager setup so the realm and medication service already exist when
     * setupTabs queries the user and the medication refresh starts.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ComponentProvider) getApplication()).getComponent().inject(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ButterKnife.bind(this);

        MedicationPagerAdapter pagerAdapter = new MedicationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

        setupTabs();
        // A null bundle means a fresh launch; on recreation, such as rotation, the deep link is
        // not replayed, so its target activity is not opened a second time.
        if (savedInstanceState == null) {
            handleDeepLink();
        }

        UAirship.shared().getInbox().addListener(inboxListener);
        // Fire-and-forget refresh: emitted medications are ignored and any error is only printed.
        medicationService
                .updateMedications()
                .subscribe(medications -> { }, Throwable::printStackTrace);
    }

    /**
     * Both subscriptions made here are torn down in onPause, so bus tab switches and user updates
     * only arrive while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The filter drops requests for the tab already shown, so repeated events do not re-run
        // setCurrentItem.
        accountSubscription = dataSource
                .observe()
                .filter(this::isDifferentTab)
                .subscribe(this::selectTab);
        // Depends on the user query started in setupTabs during onCreate, which has already run by
        // the time onResume is reached.
        subscribeToUser();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both fields are set by the onResume that always precedes onPause, so no null check is
        // made.
        accountSubscription.unsubscribe();
        userSubscription.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        UAirship.shared().getInbox().removeListener(inboxListener);
        super.onDestroy();
    }

    /**
     * Gives each tab an inflated custom view with the title and icon of the NavigationTab at the
     * same index; because tab i maps to NavigationTab.values()[i], the enum order must match the
     * pager adapter's page order.
     */
    private void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                NavigationTab navigationTab = NavigationTab.values()[i];
                View tabLayout = LayoutInflater.from(this).inflate(R.layout.tab_layout, this.tabLayout, false);
                tab.setCustomView(tabLayout);
                tab.setText(navigationTab.getTitleRes());
                tab.setIcon(navigationTab.getIconRes());

                // Mark the first tab's custom view as selected initially
                if (i == 0 && tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
            }
        }

        // The async query returns at once with an unloaded result; subscribeToUser later waits for
        // isLoaded before handing it on.
        user = realm.where(User.class).findFirstAsync();
    }

    /**
     * Keeps profileUser in step with the first stored User. An error becomes a null that the
     * filter drops along with unloaded results, so a failing query ends the stream without ever
     * calling setProfileUser.
     */
    private void subscribeToUser() {
        userSubscription =
                user.asObservable()
                        .onErrorReturn(throwable -> null)
                        .filter(realmObject -> realmObject != null && realmObject.isLoaded())
                        .cast(User.class)
                        .subscribe(this::setProfileUser);
    }

    /**
     * profileUser is what onPageSelected checks for a PIN when the profile tab is reached by
     * paging.
     */
    void setProfileUser(User user) {
        profileUser = user;
    }

    /**
     * Relies on the page index equalling the enum ordinal, the same mapping selectTab uses in the
     * other direction.
     */
    private NavigationTab currentTab() {
        return NavigationTab.values()[viewPager.getCurrentItem()];
    }

    /**
     * Acts only when the launch intent carries a deep_link_path extra. The Tune session is
     * measured before routing, so it is recorded even for paths no case matches. Cases that need
     * deep_link_params do nothing, not even a tab change, when that bundle is missing. Where
     * another activity is started, the tab is still selected so that returning from it lands on
     * the matching tab.
     */
    private void handleDeepLink() {
        if (getIntent() != null && getIntent().hasExtra("deep_link_path")) {
            trackTuneSession();
            final String deepLinkPath = getIntent().getStringExtra("deep_link_path");
            final Bundle params = getIntent().getBundleExtra("deep_link_params");
            switch (deepLinkPath) {
                case "/home":
                    selectTab(NavigationTab.DASHBOARD);
                    break;
                case "/home/today":
                    Intent intent = new Intent(this, TodayActivity.class);
                    startActivity(intent);
                    selectTab(NavigationTab.DASHBOARD);
                    break;
                case "/medications":
                    selectTab(NavigationTab.RX_INFO);
                    break;
                case "/medications/details":
                    if (params != null) {
                        String epsilonCode = params.getString("medication");
                        intent = new Intent(this, MedicationDetailMain.class);
                        intent.putExtra("epsilon_code", epsilonCode);
                        startActivity(intent);
                        selectTab(NavigationTab.RX_INFO);
                    }
                    break;
                case "/reminders/new_reminder":
                    if (params != null) {
                        String epsilonCode = params.getString("medication");
                        intent = new Intent(this, CreateReminderActivity.class);
                        intent.putExtra("epsilon_code", epsilonCode);
                        startActivity(intent);
                        selectTab(NavigationTab.REMINDERS);
                    }
                    break;
                case "/savings":
                    selectTab(NavigationTab.SAVINGS);
                    break;
                case "/profile":
                    // profileUser is still unset here because subscribeToUser only runs in
                    // onResume, so the stored User is read synchronously to decide on the PIN.
                    requirePinForProfile(realm.where(User.class).findFirst(), NavigationTab.PROFILE);
                    selectTab(NavigationTab.PROFILE);
                    break;
                case "/savings/history":
                    intent = new Intent(this, SavingsHistoryActivity.class);
                    startActivity(intent);
                    selectTab(NavigationTab.SAVINGS);
                    break;
                case "/savings/mail_order":
                    final User user = realm.where(User.class).findFirst();
                    // With a PIN set, the reimbursement screen opens only after the PIN activity
                    // returns RESULT_OK in onActivityResult; without one it opens at once.
                    if (user != null && user.getPin() != null) {
                        SecurityPinActivity.launch(
                                this,
                                false,
                                SECURITY_PIN_FOR_MAIL_ORDER_REQUEST_CODE);
                    } else {
                        startActivity(new Intent(this, MailOrderReimbursementActivity.class));
                    }
                    selectTab(NavigationTab.SAVINGS);
                    break;
                case "/home/no_refills_left":
                case "/home/refill_rejected":
                    if (params != null) {
                        String epsilonCode = params.getString("medication");
                        intent = new Intent(this, RefillRequestActivity.class);
                        intent.putExtra("epsilon_code", epsilonCode);
                        // Both refill paths share this branch; the flag is true only for
                        // /home/refill_rejected and false for /home/no_refills_left.
                        intent.putExtra("is_refill_rejection", deepLinkPath.equals("/home/refill_rejected"));
                        startActivity(intent);
                        selectTab(NavigationTab.DASHBOARD);
                    }
                    break;
                case "/home/messagecenter":
                    intent = new Intent(this, MessageCenterActivity.class);
                    startActivity(intent);
                    selectTab(NavigationTab.DASHBOARD);
                    break;
                case "/home/today/order_refill":
                    if (params != null) {
                        String epsilonCode = params.getString("medication");
                        intent = new Intent(this, RefillRequestActivity.class);
                        intent.putExtra("epsilon_code", epsilonCode);
                        intent.putExtra("is_refill_rejection", false);
                        startActivity(intent);
                        selectTab(NavigationTab.DASHBOARD);
                    }
                    break;
                case "/reminders/refill":
                    if (params != null) {
                        String epsilonCode = params.getString("medication");
                        intent = new Intent(this, CreateReminderActivity.class);
                        intent.putExtra("epsilon_code", epsilonCode);
                        // Opens the reminder screen on its refill section as a new refill reminder
                        // with auto refill switched on.
                        intent.putExtra("section_key", CreateReminderSection.REFILL_REMINDER);
                        intent.putExtra("new_refill_reminder", true);
                        intent.putExtra("enable_auto_refill", true);
                        startActivity(intent);
                        selectTab(NavigationTab.REMINDERS);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void trackTuneSession() {
        Tune.getInstance().setReferralSources(this);
        Tune.getInstance().measureSession();
    }

    /**
     * Called by SavingsCardFragment with a wallet pass; the outcome comes back under
     * ADD_TO_ANDROID_PAY_REQUEST_CODE.
     */
    @Override
    public void onCreateFromPage(final Pass pass) {
        pass.requestToSavePass(this, ADD_TO_ANDROID_PAY_REQUEST_CODE);
    }

    /**
     * Runs on every page change, including those made by selectTab. The menu is rebuilt for the
     * new tab, the selected state moves to the new custom tab view, and landing on PROFILE
     * launches the PIN screen when the loaded user has a PIN.
     */
    @Override
    public void onPageSelected(final int position) {
        invalidateOptionsMenu();
        updateTabSelection(position);
        requirePinForProfile(profileUser, NavigationTab.values()[position]);
    }

    /**
     * Keeps exactly one custom tab view selected, the one at position; setupTabs marks only the
     * first at start, so every later change depends on this.
     */
    private void updateTabSelection(final int position) {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setSelected(i == position);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i2) {
    }

    /**
     * Every result is first passed to the injected CallbackManager, whatever its request code,
     * before this activity's own codes are checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SECURITY_PIN_FOR_PROFILE_REQUEST_CODE) {
            // Backing out of the PIN screen moves off the profile tab, so its content is not left
            // showing without the PIN.
            if (resultCode == RESULT_CANCELED) {
                selectTab(NavigationTab.DASHBOARD);
            }
        } else if (requestCode == SECURITY_PIN_FOR_MAIL_ORDER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, MailOrderReimbursementActivity.class);
                startActivity(intent);
            }
        } else if (requestCode == ADD_TO_ANDROID_PAY_REQUEST_CODE) {
            // OK shows the success toast, a plain cancel shows nothing, and any other result code
            // shows the failure toast.
            if (resultCode == android.app.Activity.RESULT_OK) {
                ToastUtils.showGreenToast(this, viewPager.getRootView(), R.string.add_to_android_pay_successful);
            } else if (resultCode != android.app.Activity.RESULT_CANCELED) {
                ToastUtils.showRedToast(this, viewPager.getRootView(), R.string.add_to_android_pay_unsuccessful);
            }
        }
    }

    /**
     * Launches the PIN screen only for PROFILE when the user is non-null and has a PIN; a null
     * user, for example before the Realm query has loaded, skips the check.
     */
    private void requirePinForProfile(final User user, final NavigationTab tab) {
        if (tab == NavigationTab.PROFILE
                && user != null
                && user.getPin() != null) {
            SecurityPinActivity.launch(this, false, SECURITY_PIN_FOR_PROFILE_REQUEST_CODE);
        }
    }

    /**
     * Back on any other tab first returns to the dashboard; only from the dashboard does default
     * back handling finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (currentTab() == NavigationTab.DASHBOARD) {
            super.onBackPressed();
        } else {
            selectTab(NavigationTab.DASHBOARD);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Re-run after each invalidateOptionsMenu, so the menu follows the current tab and the inbox
     * unread count.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        if (menu != null) {
            final NavigationTab tab = currentTab();
            final boolean showReminderMenu = tab == NavigationTab.REMINDERS;
            final boolean showMedicationMenu = tab == NavigationTab.RX_INFO;

            menu.setGroupVisible(R.id.reminders_group, showReminderMenu);
            menu.setGroupVisible(R.id.medications_group, showMedicationMenu);

            // The copy-channel-id item is hidden on each pass through this method.
            menu.findItem(R.id.action_copy_channel_id).setVisible(false);
            menu.findItem(R.id.action_inbox)
                    .setIcon(
                            (UAirship.shared().getInbox().getUnreadCount() > 0)
                                    ? R.drawable.ic_message_center_blue_dot
                                    : R.drawable.ic_message_center
                    );

            if (showReminderMenu) {
                // Edit is offered only when at least one prescription has hasReminder set; with
                // none, only that item is hidden and the rest of the reminders group stays
                // visible.
                final boolean hasNoReminders = realm.where(Prescription.class)
                        .equalTo("hasReminder", true)
                        .count() == 0;
                menu.findItem(R.id.action_edit_reminder).setVisible(!hasNoReminders);
            }

            if (showMedicationMenu) {
                // Overrides the visibility set above: on the medications tab the whole group is
                // hidden again when Realm holds no prescriptions.
                final boolean hasNoMedications = realm.where(Prescription.class).count() == 0;
                menu.setGroupVisible(R.id.medications_group, !hasNoMedications);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.action_inbox) {
            startActivity(new Intent(this, MessageCenterActivity.class));
            result = true;
        } else if (item.getItemId() == R.id.action_copy_channel_id) {
            // Copies the push channel id to the clipboard and confirms it with a toast that shows
            // the id.
            String channelId = UAirship.shared().getPushManager().getChannelId();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("channel id", channelId));

            Toast.makeText(this, getString(R.string.copied_to_clipboard, channelId), Toast.LENGTH_SHORT).show();
            result = super.onOptionsItemSelected(item);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Page index equals the enum ordinal; a page change here fires onPageSelected, with its menu
     * refresh and PIN check.
     */
    void selectTab(final NavigationTab tab) {
        viewPager.setCurrentItem(tab.ordinal());
    }

    /**
     * Returns a boxed Boolean to fit the Rx filter in onResume; true when the requested tab is not
     * the one shown.
     */
    Boolean isDifferentTab(final NavigationTab tab) {
        return tab != currentTab();
    }
}
