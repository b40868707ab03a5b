/*
 * Shows the user's points screen: a points total, a seven-step sign-in streak, three lists of
 * point tasks and a pulsing sign-in button. initViews wires up the title bar and the record,
 * exchange and sign buttons. initData and loadData fill the lists, first from local
 * IntegralTaskDao data and then from the server; loadData fetches the user's points before the
 * task list, and fetches the list whether or not the points call succeeds. showUserIntegralInfo
 * re-reads the stored user and redraws the header each time; it also starts or pauses the pulse,
 * and onStop pauses it too. Task taps either open the page that completes a task or claim its
 * points, then refresh storage and the lists.
 */
package lenovo.sport.watch.android.view.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.entity.other.IntegralListModel;
import lenovo.sport.common.network.entity.user.SaveBatchIntegralRecordModel;
import lenovo.sport.common.network.entity.user.UserIntegralInfo;
import lenovo.sport.common.network.net.UserNet;
import lenovo.sport.common.storage.IntegralTaskDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.IntegralTask;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.common.work.IntegralTaskBiz;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.commponent.module.temp.UserBiz;
import lenovo.sport.feature.user.UserGradeActivity;
import lenovo.sport.feature.user.info.UserInfoActivity;
import lenovo.sport.feature.user.medal.MedalActivity;
import lenovo.sport.feature.user.ranking.RankActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityIntegrationBinding;
import lenovo.sport.watch.android.view.adapter.IntegrationAdapter;
import lenovo.sport.watch.android.view.dialog.IntegrationSignDialog;
import lenovo.sport.watch.android.view.user.user.BecomeVIPActivity;
import lenovo.sport.watch.android.view.user.user.IntegrationRecordActivity;

/**
 * Implements the adapter callback so that one activity handles Go and Receive taps from all three
 * task lists.
 */
public class IntegrationActivity extends BaseActivity<BaseViewModel, ActivityIntegrationBinding> implements IntegrationAdapter.OnIntegrationAdapterCallBack {

    /**
     * Adapter and backing list for the tasks read with findTasks(1), the section whose container
     * llNewUserTask is hidden once all its tasks are over.
     */
    private IntegrationAdapter adapter;
    private List<IntegralTask> list;
    /**
     * Adapter and backing list for the tasks read with findTasks(2), shown in mRecyclerView2.
     */
    private IntegrationAdapter adapter2;
    private List<IntegralTask> list2;
    /**
     * Adapter and backing list for the tasks read with findTasks(3), shown in mRecyclerView3.
     */
    private IntegrationAdapter adapter3;
    private List<IntegralTask> list3;
    /**
     * Looping scale pulse on the sign button; showUserIntegralInfo and onStop start and pause it
     * depending on whether signing is allowed.
     */
    private AnimatorSet animatorSet2;
    /**
     * Last user read by showUserIntegralInfo; it stays null until a stored user exists, and
     * integralSign does nothing while it is null.
     */
    private UserModel userModel;

    @Override
    protected void initData() {
        // Reports task completion with argument 1, then builds the three lists from local storage
        // so the screen has content before any network reply arrives.
        IntegralTaskBiz.integralTaskDone(1);
        refreshIntegralTaskList();
    }

    @Override
    protected void initViews() {
        animatorSet2 = createAnimator();

        // Scales the sign button from 1 to 1.1 and back on both axes; with INFINITE repeat and a
        // 2000 ms duration, each pulse takes two seconds and the set never ends on its own.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleY", 1f, 1.1f, 1f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet2.setDuration(2000);

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                IntegrationActivity.this.finish();
            }

            @Override
            public void onClickMenu() {
                // Fetches the agreement address from the server and opens it in the in-app web
                // page. No onFail override is given here.
                UserNet.getIntegralAgreement(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        ServiceManager.getH5Service().open(IntegrationActivity.this.context,
                                new H5Config.Builder()
                                .setTitle(StringUtils.getString(R.string.tip_21_0519_30))
                                .setUrl(o)
                                .build());
                    }
                });
            }
        });
        // Opens the history of earned points.
        mBinding.tvIntegrationRecord.setOnClickListener(v -> {
            Navigator.INSTANCE.start(context, IntegrationRecordActivity.class);
        });
        // The exchange button only shows a toast message; it opens no page.
        mBinding.tvIntegrationExchange.setOnClickListener(v -> {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0602_liu_2));
        });

        mBinding.tvIntegralSgin.setOnClickListener(v -> integralSign());
    }

    /**
     * Builds a set of two infinitely repeating scale animators on the sign button. They run
     * together, so X and Y grow and shrink in step.
     */
    private AnimatorSet createAnimator(){
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleY", 1f, 1.1f, 1f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(2000);
        return animatorSet;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Saves the server's points info into the stored user before showUserIntegralInfo runs,
        // because that method reads UserDao rather than the reply. Both success and failure then
        // load the task list.
        new UserNet().getUserIntegralInfo(new BaseObserver<UserIntegralInfo>() {
            @Override
            public void onSuccess(UserIntegralInfo data) {
                UserDao.saveUserByIntegral(data);
                showUserIntegralInfo();
                getIntegralList();
            }
            @Override
            public void onFail(int code, String msg) {
                getIntegralList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the header on every return to the screen, so a sign-in or claim made elsewhere
        // shows up. This is also where the pulse restarts after onStop paused it.
        showUserIntegralInfo();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_INTEGRAL);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_INTEGRAL);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the pulse while the screen is hidden; onResume decides again whether it should
        // run.
        if (animatorSet2 != null && !animatorSet2.isPaused()) {
            animatorSet2.pause();
        }
    }

    private void getIntegralList() {
        // On success, look-ad tasks are removed from the everyday list before it is stored. Both
        // query and refresh times are then reset, and the lists are rebuilt from storage. A null
        // reply still triggers the rebuild from whatever is stored. A failure only shows the
        // server message.
        new UserNet().getIntegralList(new BaseObserver<IntegralListModel>() {
            @Override
            public void onSuccess(IntegralListModel integralListModel) {
                if (integralListModel != null) {
                    UserNet.removeLookAdTask(integralListModel.getEveryDayTaskList());
                    IntegralTaskDao.add(integralListModel);
                    IntegralTaskDao.resetQueryTime();
                    IntegralTaskDao.resetRefreshTime();
                }
                refreshIntegralTaskList();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showUserIntegralInfo() {
        // Reads the user fresh from storage each time and caches it for integralSign. Without a
        // stored user, the whole header is left untouched.
        userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }
        mBinding.tvIntegral.setText(String.valueOf(userModel.getIntegralScore()));

        // The streak count is inserted between two fixed strings.
        mBinding.tvSignCount.setText(getString(R.string.tip_21_0519_04) + userModel.getSignCount() + getString(R.string.tip_21_0519_05));
        // Each of the seven day circles is filled when signCount reaches its number. For example,
        // with signCount 3, circles 1 to 3 turn blue with white text reading "1", "2", "3", while
        // circles 4 to 7 stay grey with dark text reading "+4" to "+7". A count of 0 leaves all
        // seven grey, and any count of 7 or more fills all of them.
        final int signCount = userModel.getSignCount();
        mBinding.tvIntegral1.setBackgroundResource(signCount>=1? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral2.setBackgroundResource(signCount>=2? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral3.setBackgroundResource(signCount>=3? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral4.setBackgroundResource(signCount>=4? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral5.setBackgroundResource(signCount>=5? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral6.setBackgroundResource(signCount>=6? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral7.setBackgroundResource(signCount>=7? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);

        mBinding.tvIntegral1.setTextColor(getResources().getColor(signCount>=1? R.color.white:R.color.color_333333));
        mBinding.tvIntegral2.setTextColor(getResources().getColor(signCount>=2? R.color.white:R.color.color_333333));
        mBinding.tvIntegral3.setTextColor(getResources().getColor(signCount>=3? R.color.white:R.color.color_333333));
        mBinding.tvIntegral4.setTextColor(getResources().getColor(signCount>=4? R.color.white:R.color.color_333333));
        mBinding.tvIntegral5.setTextColor(getResources().getColor(signCount>=5? R.color.white:R.color.color_333333));
        mBinding.tvIntegral6.setTextColor(getResources().getColor(signCount>=6? R.color.white:R.color.color_333333));
        mBinding.tvIntegral7.setTextColor(getResources().getColor(signCount>=7? R.color.white: R.color.color_333333));

        mBinding.tvIntegral1.setText( signCount>=1? "1" : "+1");
        mBinding.tvIntegral2.setText( signCount>=2? "2" : "+2");
        mBinding.tvIntegral3.setText( signCount>=3? "3" : "+3");
        mBinding.tvIntegral4.setText( signCount>=4? "4" : "+4");
        mBinding.tvIntegral5.setText( signCount>=5? "5" : "+5");
        mBinding.tvIntegral6.setText( signCount>=6? "6" : "+6");
        mBinding.tvIntegral7.setText( signCount>=7? "7" : "+7");

        // When signing is allowed, the pulse starts if it is stopped or paused. Otherwise it is
        // paused, and a set that was never started stays still.
        final boolean canSignStatus = UserBiz.canSignStatus(userModel);
        if (animatorSet2 != null) {
            if (canSignStatus) {
                if (!animatorSet2.isRunning() || animatorSet2.isPaused()) {
                    animatorSet2.start();
                }
            } else {
                if (!animatorSet2.isPaused())
                    animatorSet2.pause();
            }
        }
        // A disabled button is shown at half opacity with a different label, and setEnabled(false)
        // blocks further sign taps until the stored user allows signing again.
        mBinding.tvIntegralSgin.setAlpha(canSignStatus? 1:0.5f);
        mBinding.tvIntegralSgin.setEnabled(canSignStatus);
        mBinding.tvIntegralSgin.setText(getString(canSignStatus? R.string.tip_21_0527_liu_1 : R.string.tip_21_0601_liu_1 ));
    }

    /**
     * On the first call, each RecyclerView gets a new adapter built on a fresh list from storage.
     * Later calls clear and refill that same list object and call notifyDataSetChanged, so the
     * fields and the adapters keep pointing at one list instance. This method is called from
     * initData, after a task list download, and after a claim.
     */
    private void refreshIntegralTaskList(){
        if(mBinding.mRecyclerView.getAdapter() == null){
            list = IntegralTaskDao.findTasks(1);
            adapter = new IntegrationAdapter(list, this);
            mBinding.mRecyclerView.setAdapter(adapter);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list.clear();
            list.addAll(IntegralTaskDao.findTasks(1));
            adapter.notifyDataSetChanged();
        }
        // The new-user section stays hidden once every task in it is over
        int status = View.GONE;
        // A task counts as pending when isOver() is anything other than 1. One pending task shows
        // the section. An empty or null list leaves it GONE.
        for(int i = 0 ; list != null && i<list.size(); i++){
            if(list.get(i).isOver() != 1){
                status = View.VISIBLE;
                break;
            }
        }
        mBinding.llNewUserTask.setVisibility(status);

        if(mBinding.mRecyclerView2.getAdapter() == null){
            list2 = IntegralTaskDao.findTasks(2);
            adapter2 = new IntegrationAdapter(list2, this);
            mBinding.mRecyclerView2.setAdapter(adapter2);
            mBinding.mRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list2.clear();
            list2.addAll(IntegralTaskDao.findTasks(2));
            adapter2.notifyDataSetChanged();
        }
        if(mBinding.mRecyclerView3.getAdapter() == null){
            list3 = IntegralTaskDao.findTasks(3);
            adapter3 = new IntegrationAdapter(list3, this);
            mBinding.mRecyclerView3.setAdapter(adapter3);
            mBinding.mRecyclerView3.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list3.clear();
            list3.addAll(IntegralTaskDao.findTasks(3));
            adapter3.notifyDataSetChanged();
        }
    }

    /**
     * Signs for the next day of the streak. For example, a stored signCount of 3 sends day 4 to
     * the server, and on success the count becomes 4.
     */
    private void integralSign(){
        if(userModel == null){
            return;
        }
        // The day is taken from a fresh read of UserDao, not from the cached userModel.
        int day = UserDao.getUser().getSignCount() + 1;
        new UserNet().integralSgin(day, new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer res) {
                // The event is logged before setSignCount, so UserDao still holds the old count
                // here and getSignCount() + 1 equals day.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_ADD_SUCCESS, String.valueOf(UserDao.getUser().getSignCount() + 1));
                userModel.setSignCount(day);
                // Records the sign time as seconds since the epoch cast to int, and replaces the
                // points total with the value returned by the server before saving and redrawing.
                userModel.setAppTime((int) (System.currentTimeMillis() / 1000));
                userModel.setIntegralScore(res);
                UserDao.editUser(userModel);
                showUserIntegralInfo();
                // The dialog's amount comes from getSignIntegral with day - 1, which is the streak
                // count before this sign-in.
                IntegrationSignDialog.showIntegrationSignDialog(IntegrationActivity.this, IntegralTaskBiz.getSignIntegral(day-1));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onClickGo(int position, IntegralTask model) {
        // Opens the page for the tapped task. Any completion is recorded outside this screen.
        jumpIntegralTask(this, model);
    }

    @Override
    public void onClickReceive(int position, IntegralTask model) {
        // This local list shadows the field list, so the new-user task list is not touched here.
        // The claim is sent as a batch of one record holding the current time in seconds, the task
        // id and its score.
        List<SaveBatchIntegralRecordModel> list = new ArrayList<>();
        list.add(new SaveBatchIntegralRecordModel(System.currentTimeMillis()/1000, model.getId(), model.getTaskScore()));
        new UserNet().saveBatchIntegralRecord(list, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_ADD_SUCCESS, "" + model.getTaskScore());
                // After the server accepts the claim, the same record is saved locally, and then
                // the header and all three lists are redrawn from storage.
                IntegralTaskBiz.saveLocalScore(list);
                showUserIntegralInfo();
                refreshIntegralTaskList();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void jumpIntegralTask(Activity activity, IntegralTask task) {
        // A logged-out user is sent to the login route, and no event is logged.
        if(!UserDao.hasLogin()){
            Navigator.INSTANCE.start(activity, "/appPage/login");
            return;
        }
        // The task id decides which page is opened
        switch (task.getId()) {
            case 1:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_1);
                Navigator.INSTANCE.start(activity, UserInfoActivity.class);
                break;
            case 2:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_2);
                Bundle bundle = new Bundle();
                // Opens the main page with index 3. Tasks 3, 9, 6 and 7 open the same route with
                // index 1.
                bundle.putInt("index", 3);
                Navigator.INSTANCE.start(activity, "/appPage/main", bundle);
                break;
            case 3:
            case 9:
                // Tasks 3 and 9 share a destination but log different events, chosen by the id.
                PageEventManager.get().onEventMessage(task.getId() == 3 ? PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_3 : PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_4);
                Bundle bundleNokee = new Bundle();
                bundleNokee.putInt("index", 1);
                Navigator.INSTANCE.start(activity, "/appPage/main", bundleNokee);
                break;
            case 4:
            case 8:
                PageEventManager.get().onEventMessage(task.getId() == 8 ? PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_3 : PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_4);
                // Opening the course page completes both tasks
                IntegralTaskBiz.integralTaskDone(4);
                IntegralTaskBiz.integralTaskDone(8);
                // A system language of "zh" selects the first course address, and every other
                // language gets the English page.
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                ServiceManager.getH5Service().open(context, new H5Config.Builder()
                        .setTitle(getString(R.string.tip_21_0426_11))
                        .setUrl(language.equals("zh") ? "https://school.example/course/index/" : "https://school.example/course/index/index-en.html?lang=en")
                        .build());
                break;
            case 5:
            case 14:
                PageEventManager.get().onEventMessage(task.getId() == 5 ? PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_5 : PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_2);
                // Tasks 5 and 14 both open the VIP page and log different events.
                Navigator.INSTANCE.start(activity, BecomeVIPActivity.class);
                break;
            case 6:
            case 7:
                PageEventManager.get().onEventMessage(task.getId() == 6? PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_1 : PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_2);
                Bundle bundle7 = new Bundle();
                bundle7.putInt("index", 1);
                Navigator.INSTANCE.start(activity, "/appPage/main", bundle7);
                break;
            case 10:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_5);
                Navigator.INSTANCE.start(activity, RankActivity.class);
                break;
            case 12:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_6);
                Navigator.INSTANCE.start(activity, "/friend/home");
                break;
            case 13:
                // The dial market needs a connected device
                if(!ServiceManager.getDeviceService().isConnected()){
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_1);
                Navigator.INSTANCE.start(activity, "/devicePage/dialMarket");
                break;
            case 15:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_3);
                Navigator.INSTANCE.start(activity, MedalActivity.class);
                break;
            case 16:
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_4);
                Navigator.INSTANCE.start(activity, UserGradeActivity.class);
                break;
            // Ids without a case, 11 among them, do nothing and log no event.
            default:
                break;
        }
    }
}
