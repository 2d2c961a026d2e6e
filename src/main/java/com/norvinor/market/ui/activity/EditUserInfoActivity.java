/*
 * Shows and edits the signed-in user's profile: avatar, nickname, username, gender, birthday,
 * account-binding icons, real-name status, plus logout. The starting values arrive as intent
 * extras. refreshUserInfo runs on every resume and rebuilds the views from those extras and
 * AppSettings, so a successful edit writes its new value back into the intent to survive the next
 * refresh. Text and choice edits go through updateUserInfo, which builds a post request to
 * ApiUrls.USER_URL from an Act name, one key and value, and the user key, then updates the
 * matching label when the response code is 0. Avatar changes run as a chain of activity results:
 * camera (request 3) or album picker (request 1), then the crop screen (request 2), then
 * uploadAvatar, with the static imageUri carrying the current image from step to step.
 */
package com.norvinor.market.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.kotlin.FileSizeFormatKt;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.databinding.ActivityEditUserInfoBinding;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.android.SensitiveWordChecker;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.activities.AppSettings;

import app.callback2.ErrorToastCallback;

import net2.HttpRequestFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import api.ApiUrls;

import permission.PermissionCallback;
import permission.PermissionHelper;

import model.HttpResponse;

import com.lxj.xpopup.XPopup;

import settings.SettingsKeys;

import app.storage.AppFileUtils;

import ui.titlebar.TitleBarHelper;

import analytics.EventTracker;

import transform.CircleBorderTransform;

/**
 * Implements PermissionCallback so that a PermissionHelper built with this activity can ask it for
 * the camera permission and request code, and can report back through requestPermissionsSuccess or
 * requestPermissionsFail.
 */
public class EditUserInfoActivity extends BaseActivity implements PermissionCallback {
    /**
     * Inflated in onCreate and used afterwards by the refresh, the click handlers and the result
     * handlers to reach the profile rows.
     */
    private ActivityEditUserInfoBinding binding;

    /**
     * Intent extra keys that refreshUserInfo reads on each resume; the three bind keys are also
     * sent to BindAccountInfoActivity and read back from its result.
     */
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_REGTIME = "extra_regtime";
    public static final String EXTRA_USERNICKNAME = "extra_usernickname";
    public static final String EXTRA_USERGENDER = "extra_usergender";
    public static final String EXTRA_USERCITY = "extra_usercity";
    public static final String EXTRA_USERBIRTHDAY = "extra_userbirthday";
    public static final String EXTRA_USERAVATAR = "extra_useravatar";
    public static final String EXTRA_MOBILEBIND = "extra_mobilebind";
    public static final String EXTRA_QQBIND = "extra_qqbind";
    public static final String EXTRA_WXBIND = "extra_wxbind";
    public static final int EXTRA_NEWLOGOUTINDEX = 2;

    /**
     * Holds the dialog shown most recently by showAvatarDialog or showGenderDialog; the photo,
     * album, gender, date and username handlers dismiss or cancel whatever it currently holds.
     */
    private AlertDialog dialog;
    /**
     * Null until a birthday extra parses or the birthday row is first tapped; after that it is the
     * picker's starting date and each pick changes it in place.
     */
    private Calendar birthdayCalendar;
    /**
     * Kept as a string; it is parsed as a number only to decide whether the username row may be
     * edited.
     */
    private String username;
    /**
     * Binding flags, read from the intent on each refresh and replaced by the result of request 4.
     */
    private boolean mobileBound;
    private boolean qqBound;
    private boolean wxBound;

    /**
     * Views inside the gender dialog, assigned again on every showGenderDialog call; the rl_man
     * and rl_woman clicks recolour them.
     */
    private TextView maleText;
    private TextView femaleText;
    private ImageView maleIcon;
    private ImageView femaleIcon;

    /**
     * Filled by splitting the city extra on "-"; they stay empty when the extra has fewer than two
     * parts.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * gender is the confirmed value and selectedGender is the choice pending in the open dialog;
     * confirming sends a request only when the two differ.
     */
    private String gender = "男";
    private String selectedGender = "男";

    /**
     * Static, so the camera and crop targets are shared by every instance of the activity while
     * the process lives; cropImage overwrites it with the cropped file's URI, which uploadAvatar
     * then reads.
     */
    private static Uri imageUri;
    /**
     * Set from the avatar extra, then overwritten with the camera file path and later the crop
     * file path; the image viewer opens whatever it holds.
     */
    private String avatarPath = null;

    /**
     * Only inflates the layout, reads the username and sets the title; the rest of the screen is
     * filled in onResume so it is rebuilt after returning from the sub-screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        username = getIntent().getStringExtra(EXTRA_USERNAME);

        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("用户信息", false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return from binding, real-name or camera screens rewrites
        // the views from the current intent extras.
        refreshUserInfo();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshUserInfo() {
        // The logout button is a ProgressBar widget used as a labelled button; its click goes to
        // the shared listener, which asks for confirmation first.
        ProgressBar logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setText("退出登录");
        logoutButton.setOnClickListener(clickListener);


        //绑定账户信息显示
        ((TextView) findViewById(R.id.userIdView)).setText(AppSettings.getUserId());
        // The binding flags come from the intent, so case 4 in onActivityResult writes the new
        // flags back into it to keep them across refreshes.
        mobileBound = getIntent().getBooleanExtra(EXTRA_MOBILEBIND, false);
        AppLogger.info("isMobileBind=" + mobileBound);
        qqBound = getIntent().getBooleanExtra(EXTRA_QQBIND, false);
        wxBound = getIntent().getBooleanExtra(EXTRA_WXBIND, false);
        if (mobileBound) {
            binding.mobileicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_mobile));
        } else {
            binding.mobileicon.setBackground(getResources().getDrawable(R.drawable.ic_mobilebind));
        }
        if (qqBound) {
            binding.qqicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_qq));
        } else {
            binding.qqicon.setBackground(getResources().getDrawable(R.drawable.ic_qqbind));
        }
        if (wxBound) {
            binding.wexinicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_wx));
        } else {
            binding.wexinicon.setBackground(getResources().getDrawable(R.drawable.ic_weixinbind));
        }
        // The icon for the user-credential binding depends on AppSettings rather than on an intent
        // extra.
        if (!AppSettings.isUserCredentialEmpty()) {
            binding.bticon.setBackground(getResources().getDrawable(R.drawable.ic_bt_bind));
        } else {
            binding.bticon.setBackground(getResources().getDrawable(R.drawable.ic_bt_unbind));
        }


        //头像、用户名显示
        binding.userInfoView.setOnClickListener(clickListener);
        binding.tvUsername.setText(username);

        // A non-empty real name hides the arrow and shows a masked form of the name; an empty one
        // leaves the row opening the verification screen.
        final String realName = AppSettings.getRealName();
        if (!StringUtil.isNullOrEmpty(realName)) {
            binding.ivRealNameArrow.setVisibility(View.GONE);

            String realNameHint;
            // Keeps the first and last characters around one star: "ABCD" becomes "A*D" and "ABC"
            // becomes "A*C", while "AB" becomes "A*" through the else branch.
            if (realName.length() > 2) {
                realNameHint = realName.substring(0, 1) + "*" + realName.substring(realName.length() - 1);
            } else {
                realNameHint = realName.substring(0, 1) + "*";
            }
            binding.tvRealNameHint.setText(realNameHint);

            // For a verified user the row is clickable only on alpha builds; otherwise no listener
            // is attached here.
            if (ExtendsionForCommonKt.isAlphaBuild()) {
                findViewById(R.id.ll_go_to_real_name).setOnClickListener(this::openRealNameVerified);
            }
        } else {
            findViewById(R.id.ll_go_to_real_name).setOnClickListener(this::openRealNameUnverified);
        }

        // A username that does not parse as a long stays 0 and so falls outside the editable
        // range.
        long longUsername = 0L;
        try {
            longUsername = Long.parseLong(username);
        } catch (Exception e) {
        }
        // Only an 11-digit number that starts with 1 lands strictly inside this range, for example
        // 12345678901; "abc" or 10000000000 itself does not, so its row gets no click listener.
        if (longUsername > 10000000000L && longUsername < 20000000000L) {
            binding.ivAppsUsernameArrow.setVisibility(View.VISIBLE);
            binding.rlEditUsername.setOnClickListener(clickListener);
        } else {
            binding.ivAppsUsernameArrow.setVisibility(View.GONE);
        }

        binding.imUserIcon.setOnClickListener(clickListener);
        binding.rlEditUsericon.setOnClickListener(clickListener);
        binding.rlEditUsernickname.setOnClickListener(clickListener);
        binding.rlEditUsergender.setOnClickListener(clickListener);
        binding.rlEditUserbirthday.setOnClickListener(clickListener);
        binding.rlBingUserInfo.setOnClickListener(clickListener);
        binding.rlChangePassword.setOnClickListener(clickListener);

        // A non-empty avatar extra is loaded with a default placeholder; without one the default
        // avatar is set as the background.
        avatarPath = getIntent().getStringExtra(EXTRA_USERAVATAR);
        if (!StringUtil.isNullOrEmpty(avatarPath)) {
            GlideImageLoader.loadImageNoSize(activity, avatarPath, binding.imUserIcon, R.drawable.ic_default_avatar);
        } else {
            // View.setBackground exists only from API 16 (JELLY_BEAN), hence the version check.
            if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                binding.imUserIcon.setBackground(getResources().getDrawable(R.drawable.ic_default_avatar));
            }
        }

        // The birthday extra is expected as yyyy/MM/dd; a value that fails to parse is only
        // logged, and the label and birthdayCalendar stay unchanged.
        String dateFormatter = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatter);
        String userbirthday = getIntent().getStringExtra(EXTRA_USERBIRTHDAY);
        try {
            if (!StringUtil.isNullOrEmpty(userbirthday)) {
                Date date = sdf.parse(userbirthday);
                birthdayCalendar = Calendar.getInstance();
                birthdayCalendar.setTime(date);
                int year = birthdayCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added; a month of 3 and a day of 7 are
                // then padded and show as "03" and "07".
                int month = birthdayCalendar.get(Calendar.MONTH) + 1;
                int day = birthdayCalendar.get(Calendar.DATE);
                binding.tvBirthdayInfo
                        .setText(year + " - " + (month < 10 ? "0" + month : month) + " - "
                                + (day < 10 ? "0" + day : day));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //注册时间显示
        binding.tvUserregtime.setText(getIntent().getStringExtra(EXTRA_REGTIME));

        //用户信息显示
        binding.tvNicknameInfo.setText(getIntent().getStringExtra(EXTRA_USERNICKNAME));
        // This local city shadows the field, so the split parts are stored through this.province,
        // this.city and this.district.
        String city = getIntent().getStringExtra(EXTRA_USERCITY);
        if (!StringUtil.isNullOrEmpty(city)) {
            String[] cityArray = city.split("-");
            if (cityArray.length > 1) {
                this.province = cityArray[0];
                this.city = cityArray[1];
            }
            if (cityArray.length > 2) {
                this.district = cityArray[2];
            }
        }
        // The gender label and both gender fields are reset from the intent, which updateUserInfo
        // updates after a successful change.
        this.gender = getIntent().getStringExtra(EXTRA_USERGENDER);
        binding.tvGenderInfo.setText(gender);
        selectedGender = gender;
    }

    /**
     * A single listener for every clickable view on this screen, including rows inside the avatar
     * and gender dialogs; it dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.rl_edit_usericon) {
                showAvatarDialog();
            } else if (id == R.id.rl_edit_usernickname) {
                showNicknameDialog();
            } else if (id == R.id.rl_edit_usergender) {
                showGenderDialog();
            } else if (id == R.id.rl_edit_userbirthday) {
                // The first tap without a parsed birthday starts the picker at the current date;
                // the same Calendar object is then reused and changed by each pick.
                if (birthdayCalendar == null)
                    birthdayCalendar = Calendar.getInstance();
                Calendar calendar = birthdayCalendar;
                DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                // The picker reports a zero-based month, which matches Calendar.MONTH, so it is
                // stored unchanged.
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepacker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        // The chosen date is sent as yyyy-MM-dd with no dialog to dismiss; the
                        // label is updated only on a successful response.
                        updateUserInfo("EditUserBirthday", "Birthday", dateFormatter.format(calendar.getTime()),
                                null);
                        // Here dialog refers to the activity field, because the local
                        // DatePickerDialog declared below is not in scope inside this listener.
                        if (dialog != null)
                            dialog.cancel();
                    }

                };
                // The holo light theme with the calendar view hidden below gives a spinner-only
                // picker; setCalendarViewShown is called after show().
                DatePickerDialog dialog = new DatePickerDialog(activity,
                         DatePickerDialog.THEME_HOLO_LIGHT, onDateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                dialog.getDatePicker().setCalendarViewShown(false);
            } else if (id == R.id.rl_bingUserInfo) {
                // Request 4 returns the binding flags, which onActivityResult applies to the icons
                // and writes back into the intent.
                Intent intent = new Intent(EditUserInfoActivity.this, BindAccountInfoActivity.class);
                intent.putExtra(EXTRA_MOBILEBIND, mobileBound);
                intent.putExtra(EXTRA_QQBIND, qqBound);
                intent.putExtra(EXTRA_WXBIND, wxBound);
                startActivityForResult(intent, 4);
            } else if (id == R.id.rl_changePassword) {
                Intent intent = new Intent(EditUserInfoActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                // This screen finishes after opening the password screen, so it is not returned to
                // from there.
                finish();
            } else if (id == R.id.userInfoView) {
                // The stored user id is parsed as a long to open the profile page.
                UserInfoActivity.startActivity(activity, Long.parseLong(AppSettings.getUserId()));
            } else if (id == R.id.logoutButton) {
                // logoutUser runs only when the confirm button is pressed; the cancel button gets
                // no action.
                NormalUtil.showConfirmDialog(activity, "注销提醒", "您确定要注销登录吗？", "确定",
                        EditUserInfoActivity.this::logoutUser, "取消", null, true, true,
                        null, null, null, null);
            } else if (id == R.id.rl_edit_username) {
                showUsernameDialog();
            } else if (id == R.id.im_user_icon) {
                // Opens the current avatarPath, resolved to a full URL, in a full-screen viewer
                // anchored on the avatar view.
                String url = GlideUtils.resolveImageUrl(avatarPath, false);
                XPopup.Builder builder = new XPopup.Builder(v.getContext());
                builder.asImageViewer(binding.imUserIcon, url, new SmartGlideImageLoader()).show();
            } else if (id == R.id.ll_takephoto) {
                // Without camera permission a tip dialog offers to request it;
                // requestPermissionsSuccess then opens the camera and closes the avatar dialog.
                if (lacksCameraPermission()) {
                    NormalUtil.showTipDialog(activity, "温馨提示",
                            "拍照需要摄像头权限，请您赋予使用摄像头权限！",
                            "申请权限",
                            EditUserInfoActivity.this::requestCameraPermission,
                            "取消", null);
                } else {
                    // Request code 3 routes the photo to cropImage in onActivityResult; the avatar
                    // dialog in the field is dismissed right after.
                    openCamera(3);
                    dialog.dismiss();
                }
            } else if (id == R.id.ll_album) {
                // The picker allows one JPEG, GIF or PNG image with a size filter of
                // megabytesToBytes(1L) and no in-picker capture; its result comes back as request
                // 1.
                Matisse.from(activity)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
                        .showSingleMediaType(true)
                        .countable(true)
                        .addSizeFilter(FileSizeFormatKt.megabytesToBytes(1L))
                        .capture(false)
                        .maxSelectable(1)
                        .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).forResult(1);
                dialog.dismiss();
            } else if (id == R.id.rl_man) {
                // Highlights male and greys female, but only records the choice; nothing is sent
                // until the confirm view is clicked.
                maleIcon.setColorFilter(Color.parseColor("#0079FE"));
                maleText.setTextColor(
                        getResources().getColor(R.color.theme_blue_1872e6));
                femaleIcon.setColorFilter(Color.parseColor("#333333"));
                femaleText.setTextColor(
                        getResources().getColor(R.color.color_on_surface));
                selectedGender = "男";

            } else if (id == R.id.rl_woman) {
                femaleIcon.setColorFilter(Color.parseColor("#0079FE"));
                femaleText.setTextColor(
                        getResources().getColor(R.color.theme_blue_1872e6));
                maleIcon.setColorFilter(Color.parseColor("#333333"));
                maleText.setTextColor(
                        getResources().getColor(R.color.color_on_surface));
                selectedGender = "女";

            }
        }
    };

    /**
     * Clears the session, shows a toast and closes the screen; it returns Unit (as null) so it can
     * be passed as the confirm-dialog callback.
     */
    private Unit logoutUser() {
        LoginUtil.resetUserSession();
        NormalUtil.showToast(activity, "您已成功退出登录");
        finish();
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that the helper recognises stop here; all other results go to the default
        // handling.
        if (permissionHelper.handlePermissionsResult(requestCode, permissions, grantResults))
            return;

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissionsSuccess(int requestCode) {
        // Code 0 is the code that getPermissionsRequestCode returns for the camera request; a
        // denial reaches requestPermissionsFail, which does nothing.
        if (requestCode == 0) {
            openCamera(3);
            dialog.dismiss();
        }
    }

    @Override
    public void requestPermissionsFail(int requestCode) {
    }

    private PermissionHelper permissionHelper;

    /**
     * True only when the check returns PERMISSION_DENIED for the camera.
     */
    private boolean lacksCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED;
    }

    /**
     * The single permission and its request code, supplied to PermissionHelper through the
     * PermissionCallback methods.
     */
    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 0;
    }

    /**
     * The helper is created on first use and then reused, with this activity acting as both the
     * host and the callback.
     */
    private Unit requestCameraPermission() {
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper(this, this);
        permissionHelper.requestPermissions();
        return null;
    }

    /**
     * Inflates the gender chooser, stores its views in the fields the shared listener recolours,
     * and shows it as the current dialog.
     */
    private void showGenderDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_gender, null);
        View manView = view.findViewById(R.id.rl_man);
        maleIcon = view.findViewById(R.id.iv_man);
        maleText = view.findViewById(R.id.tv_man);
        femaleIcon = view.findViewById(R.id.iv_woman);
        femaleText = view.findViewById(R.id.tv_woman);
        View womanView = view.findViewById(R.id.rl_woman);
        View btnConfirm = view.findViewById(R.id.confirmView);
        manView.setOnClickListener(clickListener);
        womanView.setOnClickListener(clickListener);
        // Pre-highlights the confirmed gender; a value that is neither "男" nor "女" leaves both
        // options in their layout colours.
        if (gender.equals("男")) {
            maleIcon.setColorFilter(Color.parseColor("#0079FE"));
            maleText.setTextColor(
                    getResources().getColor(R.color.theme_blue_1872e6));
            femaleIcon.setColorFilter(Color.parseColor("#333333"));
            femaleText.setTextColor(
                    getResources().getColor(R.color.color_on_surface));
        }
        if (gender.equals("女")) {
            femaleIcon.setColorFilter(Color.parseColor("#0079FE"));
            femaleText.setTextColor(
                    getResources().getColor(R.color.theme_blue_1872e6));
            maleIcon.setColorFilter(Color.parseColor("#333333"));
            maleText.setTextColor(
                    getResources().getColor(R.color.color_on_surface));
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a changed choice is sent; the dialog is cancelled either way, and the label
                // changes only when the response succeeds.
                if (!gender.equals(selectedGender))
                    updateUserInfo("EditUserGender", "Gender", selectedGender, null);
                if (dialog != null)
                    dialog.cancel();
            }
        });
        View btnCancel = view.findViewById(R.id.cancelView);
        // Stored in the shared field so that confirm, cancel and other handlers can close it.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        Window window = dialog.getWindow();
        // A transparent window background lets the rounded shape set on the view show through; the
        // window content is set after show().
        window.setBackgroundDrawable(new ColorDrawable(0));
        view.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10);
        window.setContentView(view);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results for every request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // An empty or missing selection returns quietly; otherwise the first URI is
                // tracked and sent on to cropping.
                case 1: //相册选择
                    if (data != null) {
                        List<Uri> mSelected = Matisse.obtainResult(data);
                        if (mSelected == null) {
                            return;
                        }
                        if (mSelected.size() != 0) {
                            Uri selectedImage = mSelected.get(0);
                            EventTracker.INSTANCE.recordSelectPicture("设置头像");
                            cropImage(selectedImage);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // The crop output is the file that cropImage placed in imageUri; uploadAvatar
                // reads it from there.
                case 2: //裁剪完成
                    if (imageUri != null) {
                        uploadAvatar();
                    }
                    break;
                // imageUri still holds the camera file set by openCamera; cropImage then replaces
                // it with the crop target.
                case 3: //拍照完成
                    cropImage(imageUri);
                    EventTracker.INSTANCE.recordTakePicture("设置头像");
                    break;
                // The returned flags replace the fields, are written back into the intent for the
                // next refresh, and repaint the four binding icons.
                case 4: //绑定账户返回
                    if (data != null) {
                        mobileBound = data.getBooleanExtra(EXTRA_MOBILEBIND, false);
                        qqBound = data.getBooleanExtra(EXTRA_QQBIND, false);
                        wxBound = data.getBooleanExtra(EXTRA_WXBIND, false);
                        getIntent().putExtra(EXTRA_MOBILEBIND, mobileBound);
                        getIntent().putExtra(EXTRA_QQBIND, qqBound);
                        getIntent().putExtra(EXTRA_WXBIND, wxBound);
                        //绑定账户信息显示
                        if (mobileBound) {
                            binding.mobileicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_mobile));
                        } else {
                            binding.mobileicon.setBackground(getResources().getDrawable(R.drawable.ic_mobilebind));
                        }
                        if (qqBound) {
                            binding.qqicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_qq));
                        } else {
                            binding.qqicon.setBackground(getResources().getDrawable(R.drawable.ic_qqbind));
                        }
                        if (wxBound) {
                            binding.wexinicon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_wx));
                        } else {
                            binding.wexinicon.setBackground(getResources().getDrawable(R.drawable.ic_weixinbind));
                        }
                        if (!AppSettings.isUserCredentialEmpty()) {
                            binding.bticon.setBackground(getResources().getDrawable(R.drawable.ic_bt_bind));
                        } else {
                            binding.bticon.setBackground(getResources().getDrawable(R.drawable.ic_bt_unbind));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Decodes imageUri, re-saves it as a PNG named after the current time, uploads it, and on
     * success shows it in a circle and deletes the copy.
     */
    private void uploadAvatar() {
        Bitmap bitmap = loadBitmap(imageUri);
        // Target folder under the app's external storage path; saveBitmap creates it if it is
        // missing.
        String path = AppFileUtils.getExternalStoragePath(activity) + "/25game/images/";
        String fileName = String.valueOf(System.currentTimeMillis());
        String imagePath = saveBitmap(bitmap, path, fileName);
        // saveBitmap returns null when storage is not mounted, the bitmap is null, compression
        // fails or writing throws; then an error toast is shown.
        if (imagePath == null) {
            NormalUtil.showErrorToast(activity, "上传图片失败");
            return;
        }
        File file = new File(imagePath);
        if (!file.exists())
            return;

        // The avatar request goes to SettingsKeys.authority, not to the USER_URL used for the
        // other edits.
        PostRequest request = HttpRequestFactory.createPostRequest(SettingsKeys.authority, activity);
        request.E("Act", "editUserAvatar");
        request.E("UserId", AppSettings.getUserKey());
        request.J("Avatar", file);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                // Code 0 shows the uploaded file in the avatar view through a circle-border
                // transform; any other code toasts the server message.
                if (entity.getCode() == 0) {
                    Glide.with(activity).load(file).apply(new com.bumptech.glide.request.RequestOptions().transform(new CircleBorderTransform())).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            binding.imUserIcon.setImageDrawable(resource);
                            // The local PNG is deleted only once Glide has delivered the drawable,
                            // because Glide loads from that file.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }

                        }
                    });
                    NormalUtil.showToast(activity, "头像修改成功");
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(okhttp3.Response response) throws Throwable {
                BaseEntity entity = new BaseEntity();
                entity.parseResult(response.body().string());
                return entity;
            }
        });
    }


    //    修改头像dialog
    private void showAvatarDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = ScreenUtils.getScreenWidth();
            lp.width = (int) (0.92 * screenWidth);// 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setContentView(R.layout.layout_dialog_usercenter_usericon);
            LinearLayout takePhotoLayout = window.findViewById(R.id.ll_takephoto);
            LinearLayout chooseFromAlbumLayout = window.findViewById(R.id.ll_album);
            takePhotoLayout.setOnClickListener(clickListener);
            chooseFromAlbumLayout.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the input with the nickname currently shown; onNicknameConfirmed checks and sends the
     * new value.
     */
    private void showNicknameDialog() {
        NormalUtil.showInputDialog(activity, "修改昵称",
                binding.tvNicknameInfo.getText().toString(),
                "请输入昵称",
                this::onNicknameConfirmed,
                EditUserInfoActivity::onNicknameChanged,
                true, true);
    }

    /**
     * No-op text-change callbacks required by showInputDialog.
     */
    private static void onNicknameChanged(DialogInterface dialog, CharSequence s) {
    }

    /**
     * Empty text or text that SensitiveWordChecker flags is refused with a toast. Text equal to
     * the current label sends nothing, and this handler does not dismiss the dialog itself.
     */
    private void onNicknameConfirmed(DialogInterface dialog, EditText editText) {
        Editable nicknameEdit = editText.getText();
        if (nicknameEdit == null || StringUtil.isNullOrEmpty(nicknameEdit.toString())) {
            NormalUtil.showToast(activity, "昵称不能为空");
            return;
        } else if (SensitiveWordChecker.containsSensitiveWord(nicknameEdit.toString(), SensitiveWordChecker.MATCH_TYPE_MIN)) {
            NormalUtil.showToast(activity, "您输入的内容包含敏感字符，请确认后重新填写");
            return;
        }

        if (!nicknameEdit.toString().equals(binding.tvNicknameInfo.getText().toString())) {
            // The loading view shown here is hidden in updateUserInfo's onSuccess, and the input
            // dialog is dismissed only when the response code is 0.
            showLoadingView();
            updateUserInfo("EditUserNickName", "NickName", nicknameEdit.toString(), dialog);
        }
    }

    /**
     * Repeats the numeric range check from refreshUserInfo, so the dialog opens only for an
     * editable username.
     */
    private void showUsernameDialog() {
        long longUsername = 0L;
        try {
            longUsername = Long.parseLong(username);
        } catch (Exception e) {
        }
        if (longUsername > 10000000000L && longUsername < 20000000000L) { //以1开头的11位数字用户名
            NormalUtil.showInputDialog(activity, "修改用户名",
                    username,
                    "用户名由数字、字母、下划线组成",
                    this::onUsernameConfirmed,
                    EditUserInfoActivity::onUsernameChanged,
                    true, true);
        }
    }

    private static void onUsernameChanged(DialogInterface dialog, CharSequence s) {
    }

    /**
     * Empty input or input with a CJK ideograph is refused with a toast. An unchanged name sends
     * nothing. The shared dialog field is then cancelled whatever the request later returns.
     */
    private void onUsernameConfirmed(DialogInterface dialog, EditText editText) {
        Editable newUsernameEdit = editText.getText();
        if (newUsernameEdit == null
                || StringUtil.isNullOrEmpty(newUsernameEdit.toString())) {
            NormalUtil.showToast(activity, "用户名不能为空");
            return;
        }

        String newUsername = newUsernameEdit.toString();
        if (containsChinese(newUsername)) {
            NormalUtil.showToast(activity, "用户名不能有中文");
            return;
        }
        if (!newUsername.equals(username)) {
            updateUserInfo("EditUserName", "UserName", newUsername, null);
        }
        if (this.dialog != null) {
            this.dialog.cancel();
        }
    }

    /**
     * Creates a time-named .jpg in the public Pictures folder as the capture target and starts the
     * camera; the photo comes back under the given request code.
     */
    private void openCamera(int requestCode) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            EventManager.Companion.getInstance().sendToastEvent("请确认已经插入SD卡");
            return;
        }

        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }

        File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
        avatarPath = imageFile.getAbsolutePath();
        // imageUri comes from FileUtils.getFileUri for the camera target, so case 3 can hand it to
        // cropImage.
        imageUri = FileUtils.getFileUri(activity, imageFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("android.intent.extra.videoQuality", 0);
        startActivityForResult(intent, requestCode);
    }

    @SuppressLint("Log_Issue")
    private void cropImage(Uri uri) {
        // 裁剪图片意图
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
            NormalUtil.showToast(activity, "图片返回信息出错，请稍后再试");
            return;
        }
        Log.i("tag", "uri=" + uri.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 144);
        intent.putExtra("outputY", 144);

        File croppedImage = new File(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        imageUri = Uri.parse("file:///" + croppedImage.getPath());
        avatarPath = croppedImage.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 图片格式
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 2);
    }

    /**
     * Returns null when the stream cannot be opened or decoded; an IOException is logged and also
     * yields null.
     */
    private Bitmap loadBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            ContentResolver contentResolver = this.getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null)
                inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG; the quality of 100 has no effect on lossless PNG. A failed write
     * deletes the partial file, and the stream is always closed in finally.
     */
    private static String saveBitmap(Bitmap bitmap, String path, String fileName) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String imagePath = null;
        if (sdCardExist) {
            // 打开或创建文件
            File dir = new File(path);
            if (!dir.exists()) {
                // 目录不存在则创建
                dir.mkdirs();
            }
            File file = new File(path, fileName + ".png");
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(file);
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                    String filePath = file.getPath();
                    fout.flush();
                    imagePath = filePath;
                }
            } catch (FileNotFoundException e) {
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fout != null) {
                        fout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imagePath;
    }

    /**
     * Tests for any character in the CJK Unified Ideographs range U+4E00 to U+9FA5: "ab中" matches
     * and "ab_1" does not.
     */
    private static boolean containsChinese(String value) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }

    /**
     * The verified and unverified handlers both open the same real-name screen.
     */
    private void openRealNameVerified(View view) {
        RealNameAuthenticationForGameActivity.Companion.startActivity(activity);
    }

    private void openRealNameUnverified(View view) {
        RealNameAuthenticationForGameActivity.Companion.startActivity(activity);
    }

    /**
     * A response code of 0 updates the label that matches key, and the given dialog is dismissed
     * only then; any other code leaves it open and toasts the server message.
     */
    private void updateUserInfo(String act, String key, String value, DialogInterface dialog) {
        PostRequest request = HttpRequestFactory.createPostRequest(ApiUrls.USER_URL, activity);
        request.E("Act", act);
        request.E(key, value);
        request.E("UserId", AppSettings.getUserKey());
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                dismissLoadingView();
                BaseEntity entity = response.body();
                if (entity.getCode() == 0) {
                    switch (key) {
                        case "Gender":
                            NormalUtil.showToast(activity, "性别修改成功");
                            binding.tvGenderInfo.setText(value);
                            // Writing gender back into the intent keeps it after the refresh in
                            // onResume, which reads the extra again.
                            EditUserInfoActivity.this.getIntent().putExtra(EXTRA_USERGENDER, value);
                            gender = value;
                            break;
                        case "Birthday":
                            NormalUtil.showToast(activity, "生日修改成功");
                            // The label takes the yyyy-MM-dd string exactly as sent;
                            // birthdayCalendar already holds the picked date.
                            binding.tvBirthdayInfo.setText(value);
                            break;
                        case "NickName":
                            NormalUtil.showToast(activity, "昵称修改成功");
                            binding.tvNicknameInfo.setText(value);
                            EditUserInfoActivity.this.getIntent().putExtra(EXTRA_USERNICKNAME, value);
                            break;
                        case "UserName":
                            NormalUtil.showToast(activity, "修改用户名成功");
                            binding.tvUsername.setText(value);
                            username = value;
                            // After one successful rename the row loses its click listener and its
                            // arrow until the screen is refreshed.
                            binding.rlEditUsername.setOnClickListener(null);
                            binding.ivAppsUsernameArrow.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(okhttp3.Response response) throws Throwable {
                BaseEntity entity = new BaseEntity();
                entity.parseResult(response.body().string());
                return entity;
            }
        });
    }
}
