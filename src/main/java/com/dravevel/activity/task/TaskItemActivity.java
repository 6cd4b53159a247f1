/*
 * Shows the details of one event task and lets the user act on it. onCreate reads the task id and
 * type from the launching Intent. initViews wires an event media grid and a process timeline to
 * the lists mDatas and mDatas2. getData fetches the task, refills both lists, and chooses the
 * visible action buttons from a stored list state, the task status and a stored role code. Button
 * taps either open TaskManageListActivity for a result with a typeType code, or send a conclude
 * request directly; a RESULT_OK return from that screen calls getData again.
 */
package com.dravevel.activity.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.activity.police.MediaPlayerHelper;
import com.dravevel.activity.video.MediaUtils;
import com.dravevel.base.BaseObserver;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EleXqBean;
import com.dravevel.entity.TaskInfoBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskItemActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_top)
    ImageView mImgTop;
    @BindView(R.id.top)
    TextView mTop;
    @BindView(R.id.top_name)
    TextView mTopName;
    @BindView(R.id.tv_colectPeople)
    TextView mTvColectPeople;
    @BindView(R.id.tv_colectPeoplesb)
    TextView mTvColectPeoplesb;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_route)
    TextView mTvRoute;
    @BindView(R.id.mlcs)
    RecyclerView mlcs;
    @BindView(R.id.mStateView)
    MultipleStatusView mStateView;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_sb)
    TextView tvSb;
    /**
     * Bound to the view with id tv_qer_bl, which opens the handling screen with typeType bl;
     * getData removes it with GONE for role fzr at status 2.
     */
    @BindView(R.id.tv_qer_bl)
    TextView tvZP;
    @BindView(R.id.ll_button3)
    LinearLayout llButton3;
    @BindView(R.id.tv_qer_cb)
    TextView tv_qer_cb;
    @BindView(R.id.ll_buttondqr)
    LinearLayout llbuttondqr;
    @BindView(R.id.ll_buttonbj)
    LinearLayout llbuttonbj;

    /**
     * Task id from the Intent extra Consts.TaskId, 0 when the extra is absent; sent to
     * getTaskDetail, to the child screen, and as eventId in the conclude request.
     */
    private int id;
    /**
     * Task type from Consts.TaskType, null when the extra is absent; passed unchanged to the
     * server and the child screen, and hidden inside getData's success handler by a local of the
     * same name.
     */
    private String type;
    /**
     * Adapter for the event's own media grid mRv, backed by mDatas.
     */
    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mAdapter;
    /**
     * Adapter for the process timeline mlcs, backed by mDatas2; each of its rows builds its own
     * media grid.
     */
    private BaseQuickAdapter<TaskInfoBean.ProcessListBean, BaseViewHolder> mAdapter2;
    /**
     * Replaced on every bind of a timeline row, so it refers to the grid adapter of whichever row
     * was bound last, not to a fixed row.
     */
    private BaseQuickAdapter<EleXqBean, BaseViewHolder> mAdapterItem;
    /**
     * Media tiles of the event, rebuilt by getData in the order video, audio, then pictures.
     */
    private ArrayList<EleXqBean> mDatas = new ArrayList<>();
    /**
     * Process entries copied from the response in server order; row 0 is shown without its media
     * grid.
     */
    private ArrayList<TaskInfoBean.ProcessListBean> mDatas2 = new ArrayList<>();
    private int mCurrentType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and both come before initViews, which reads the
        // bound view fields.
        setContentView(R.layout.activity_task_item);
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra(Consts.TaskId, 0);
        type = getIntent().getStringExtra(Consts.TaskType);
        initViews();
        // getData must follow initViews, because its success handler writes into mAdapter and
        // mAdapter2, which initViews creates.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is used for every child screen opened from onViewClicked; only a
        // RESULT_OK return reloads the details in place.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            getData();
        } else {
            // Every other result closes this screen and still reports RESULT_OK to its caller.
            // This includes RESULT_CANCELED from request 111, when the user backs out of the child
            // screen.
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * The child-screen cases differ only in the typeType code they pass; the conclude case sends
     * its own request instead.
     */
    @OnClick({R.id.headerBackIV, R.id.tv_qer_bl,R.id.tv_bl, R.id.tv_sb, R.id.tv_zp 
            ,R.id.tv_qer_th,R.id.tv_qer_bj,R.id.tv_qer_cb})
    public void onViewClicked(View view) {
        // Built on every click, including the back button, though only the child-screen cases use
        // it.
        Intent intent = new Intent(this, TaskManageListActivity.class);
        switch (view.getId()) {
            case R.id.headerBackIV: //返回
                finish();
                break;
            // tv_bl and tv_qer_bl fall through to the same code and both pass typeType bl.
            case R.id.tv_bl: //办理
            case R.id.tv_qer_bl:
                intent.putExtra(Consts.TaskId, id);
                intent.putExtra(Consts.TaskType, type);
                intent.putExtra("typeType", "bl");
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_qer_bj: //办结
                // The conclude request is sent straight from this screen: eventStatus 4, an empty
                // remark, the current user's person id as from, and the task type and id.
                JSONObject jsonObj1 = new JSONObject();
                try {
                    jsonObj1.put("eventStatus", 4);
                    jsonObj1.put("remark", "");
                    // Integer.parseInt throws NumberFormatException for a non-numeric person id,
                    // and that exception is not a JSONException, so the catch below does not
                    // handle it.
                    jsonObj1.put("from",
                            Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
                    jsonObj1.put("eventType", type);
                    jsonObj1.put("eventId", id);
                    jsonObj1.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is sent as the request body with media type application/json.
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json"), jsonObj1.toString());
                Log.e(jsonObj1.toString());
                // The request runs on the io scheduler and the response arrives on the main
                // thread, so the toast and finish below run on the UI thread.
                Api.getInstance(2)
                        .getConfirm(requestBody1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onNext(BaseResponse response) {
                                // Code 0 marks success; any other code only shows the server's
                                // message and leaves the screen open.
                                if (response.getCode() == 0) {
                                    // setResult comes before finish, since Android takes the
                                    // result at the moment finish is called.
                                    setResult(RESULT_OK);
                                    finish();
                                    ToastUtils.showLongToast("成功");
                                } else {
                                    ToastUtils.showLongToast(response.getMessage());
                                }
                            }

                            // Shows the server's message; the outcome handling for this request is
                            // in onNext above.
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                ToastUtils.showLongToast(response.getMessage());
                            }

                        });
                break;
            case R.id.tv_sb: //上报
                intent.putExtra(Consts.TaskId, id);
                intent.putExtra(Consts.TaskType, type);
                intent.putExtra("typeType", "sb");
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_zp: //转派
                intent.putExtra(Consts.TaskId, id);
                intent.putExtra(Consts.TaskType, type);
                intent.putExtra("typeType", "zp");
                startActivityForResult(intent, 111);
                break;
            
            // The tv_qer_th view passes typeType cb, while tv_qer_cb below passes th; the child
            // screen receives the codes exactly as written here.
            case R.id.tv_qer_th:
                intent.putExtra(Consts.TaskId, id);
                intent.putExtra(Consts.TaskType, type);
                intent.putExtra("typeType", "cb");
                startActivityForResult(intent, 111);
            
                break;
            case R.id.tv_qer_cb:
                intent.putExtra(Consts.TaskId, id);
                intent.putExtra(Consts.TaskType, type);
                intent.putExtra("typeType", "th");
                startActivityForResult(intent, 111);
                
                break;
            // Every id in the @OnClick list has its own case, so only ids outside that list would
            // reach default.
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Sets up both grids and the timeline over empty lists; getData fills the lists later and
        // calls notifyDataSetChanged.
        checkSelfPermissions();
        mTvTitle.setText("事件详情");
        /*流程表*****************************************************************************************/
        mlcs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Timeline rows use item_task_item and read each ProcessListBean's time, message, remark
        // and media fields.
        mAdapter2 = new BaseQuickAdapter<TaskInfoBean.ProcessListBean, BaseViewHolder>(
                R.layout.item_task_item, mDatas2) {

            @Override
            protected void convert(final BaseViewHolder holder, TaskInfoBean.ProcessListBean item) {
                holder.setText(R.id.tv_time, item.getDoTime());
                holder.setText(R.id.tv_name, item.getMessage());
                // setGone(id, false) hides the view and setGone(id, true) shows it. Only the exact
                // empty string hides the remark; a null remark takes the else branch, and
                // concatenation prints it as null.
                if ("".equals(item.getRemark())) {
                    holder.setGone(R.id.tv_content, false);
                    holder.setText(R.id.tv_content, "");
                } else {
                    holder.setGone(R.id.tv_content, true);
                    holder.setText(R.id.tv_content, "备注：" + item.getRemark());
                }
                // With 3 entries, rows 0 and 1 show the connecting line v_line and row 2 hides it.
                // With a single entry neither branch runs, so v_line keeps the visibility from the
                // layout or from that view's earlier bind.
                if(mDatas2.size()>1){
                    if(holder.getAdapterPosition() == mAdapter2.getData().size()-1){
                        holder.setGone(R.id.v_line, false);
                    }else{
                        holder.setGone(R.id.v_line, true);
                    }
                }
                // The first timeline row never shows a media grid, even when its entry carries
                // video, audio or pictures; the tile list below is still built for it.
                if (holder.getAdapterPosition() == 0) {
                    holder.setGone(R.id.item_rv2, false);
                } else {
                    holder.setGone(R.id.item_rv2, true);
                }
                // A fresh list for each bind, captured by the inner click handler to compute
                // picture positions.
                final ArrayList<EleXqBean> mDatasItem = new ArrayList<>();
                // A new adapter is created on every bind, including when a row is rebound after
                // scrolling, and the field is overwritten each time.
                mAdapterItem = new BaseQuickAdapter<EleXqBean, BaseViewHolder>(R.layout.item_ele_img, mDatasItem) {

                    @Override
                    protected void convert(final BaseViewHolder helper, final EleXqBean item) {
                        final ImageView img = helper.getView(R.id.item_ele_img);
                        final ImageView imgplay = helper.getView(R.id.item_ele_img_play);
                        // Type codes are 0 for picture, 1 for video and 2 for audio, matching how
                        // the list is built below; any other type leaves the tile as it was last
                        // bound.
                        if (item.getType() == 0) {
                            imgplay.setVisibility(View.GONE);
                            ImgUtils.showImageView(TaskItemActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                        } else if (item.getType() == 1) {
                            imgplay.setVisibility(View.VISIBLE);
                            imgplay.setImageResource(R.drawable.report_fill_icon_play);
                            // For a non-empty URL, both the play overlay and the tile itself,
                            // through the click handler below, open the video player.
                            imgplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (EmptyUtils.isNotEmpty(item.getStr())) {
                                        CommonUtils.goToVideoPlayer(TaskItemActivity.this, item.getStr(), false, "视频播放");
                                    }
                                }
                            });
                            // The thumbnail is extracted on the io scheduler and set on the main
                            // thread. The emitter only calls onNext; a null thumbnail makes RxJava
                            // 2 raise a NullPointerException through onError instead.
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                                    emitter.onNext(ComUtils.createVideoThumbnail(item.getStr(), 1));
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            img.setImageBitmap(bitmap);
                                        }
                                    }, new Consumer<Throwable>() {
                                        // Errors, including the null-thumbnail case, are dropped,
                                        // and the tile keeps whatever image it already had.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        } else if (item.getType() == 2) {
                            img.setImageResource(R.drawable.ic_voice);
                            imgplay.setVisibility(View.VISIBLE);
                            imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                        }
                        helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getType() == 0) {
                                    int i = helper.getPosition();
                                    Bundle bundle = new Bundle();

                                    // Only picture entries, type 0, are passed to the viewer, in
                                    // grid order. Video and audio entries are skipped, and do not
                                    // count towards the tapped picture's position.
                                    ArrayList<String> list = new ArrayList<>();
                                    // Worked case: tiles are video, audio, picA, picB. Tapping
                                    // picB at position 3 lowers position once for each of the two
                                    // non-pictures before it, giving 1, and the list passed is
                                    // picA, picB.
                                    int position = i;
                                    for (int i1 = 0; i1 < mDatasItem.size(); i1++) {
                                        if (mDatasItem.get(i1).getType() == 0) {
                                            list.add(mDatasItem.get(i1).getStr());
                                        } else if (i1 < i) {
                                            position--;
                                        }
                                    }
                                    bundle.putInt("position", position);
                                    bundle.putStringArrayList("imgList", list);
                                    // BigImgActivity receives the picture list and the tapped
                                    // picture's index within it, under the bundle keys imgList and
                                    // position.
                                    ComUtils.hrefActivity(TaskItemActivity.this, new BigImgActivity(), bundle);
                                } else if (item.getType() == 1) {
                                    if (EmptyUtils.isNotEmpty(item.getStr())) {
                                        CommonUtils.goToVideoPlayer(TaskItemActivity.this, item.getStr(), false, "视频播放");
                                    }
                                } else if (item.getType() == 2) {
                                    // isPlaying is one flag for the whole activity. While any
                                    // audio tile in either grid is playing, a tap on any audio
                                    // tile stops playback instead of starting another.
                                    if (!isPlaying) {
                                        isPlaying = true;
                                        imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                                        // When playback ends on its own, the completion listener
                                        // resets this tile's icon and clears the flag.
                                        MediaPlayerHelper.playSound(item.getStr(),
                                                new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                                                        isPlaying = false;
                                                    }
                                                });
                                    } else {
                                        isPlaying = false;
                                        // Stopping releases MediaPlayerHelper and resets the icon
                                        // of the tile just tapped, which may not be the tile
                                        // showing the pause icon.
                                        MediaPlayerHelper.release();
                                        imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                                    }
                                }
                            }
                        });
                    }
                };

                // Four columns per row; the layout manager and adapter are set again on every
                // bind.
                RecyclerView view1 = holder.itemView.findViewById(R.id.item_rv2);
                view1.setLayoutManager(new GridLayoutManager(TaskItemActivity.this, 4));
                view1.setAdapter(mAdapterItem);
                // The build order of video, audio, then pictures fixes the tile positions that the
                // picture index count relies on.
                mDatasItem.clear();
                if (EmptyUtils.isNotEmpty(item.getVideo())) {
                    EleXqBean eleXqBean = new EleXqBean();
                    eleXqBean.setType(1);
                    eleXqBean.setStr(item.getVideo());
                    mDatasItem.add(eleXqBean);
                }
                if (EmptyUtils.isNotEmpty(item.getAudio())) {
                    EleXqBean eleXqBean = new EleXqBean();
                    eleXqBean.setType(2);
                    eleXqBean.setStr(item.getAudio());
                    mDatasItem.add(eleXqBean);
                }
                if (EmptyUtils.isNotEmpty(item.getPicture())) {
                    // Pictures arrive as one comma-separated string. "a,b" gives two tiles and
                    // "a,,b" gives three with an empty middle URL; trailing commas add nothing,
                    // because String.split drops trailing empty strings.
                    String[] split2 = item.getPicture().split(",");
                    for (int i = 0; i < split2.length; i++) {
                        EleXqBean eleXqBean = new EleXqBean();
                        eleXqBean.setType(0);
                        eleXqBean.setStr(split2[i]);
                        mDatasItem.add(eleXqBean);
                    }
                    // notifyDataSetChanged is called only when pictures were added; the list is
                    // filled in the same bind call that attached the adapter.
                    mAdapterItem.notifyDataSetChanged();
                }
            }
        };
        mlcs.setAdapter(mAdapter2);
        /*流程表*****************************************************************************************/
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Binds tiles the same way as the timeline grids, but over mDatas, the event's own media.
        mAdapter = new BaseQuickAdapter<EleXqBean, BaseViewHolder>(R.layout.item_ele_img, mDatas) {

            @Override
            protected void convert(final BaseViewHolder helper, final EleXqBean item) {
                final ImageView img = helper.getView(R.id.item_ele_img);
                final ImageView imgplay = helper.getView(R.id.item_ele_img_play);
                if (item.getType() == 0) {
                    imgplay.setVisibility(View.GONE);
                    ImgUtils.showImageView(TaskItemActivity.this, R.drawable.mis_default_error, item.getStr(), img);
                } else if (item.getType() == 1) {
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.drawable.report_fill_icon_play);
                    imgplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskItemActivity.this, item.getStr(), false, "视频播放");
                            }
                        }
                    });
                    // As in the timeline grid, a failed or null thumbnail is ignored.
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            emitter.onNext(ComUtils.createVideoThumbnail(item.getStr(), 1));
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    img.setImageBitmap(bitmap);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                } else if (item.getType() == 2) {
                    img.setImageResource(R.drawable.ic_voice);
                    imgplay.setVisibility(View.VISIBLE);
                    imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                }
                helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {
                            int i = helper.getPosition();
                            Bundle bundle = new Bundle();

                            // Only type 0 entries from the event grid go to the viewer, in the
                            // order they appear in mDatas; the tiles before the tapped one that
                            // are not pictures do not count towards its position.
                            ArrayList<String> list = new ArrayList<>();
                            // Worked case: mDatas holds video, pic1, pic2 with no audio. Tapping
                            // pic2 at position 2 gives position 1, pointing at pic2 in the list
                            // pic1, pic2.
                            int position = i;
                            for (int i1 = 0; i1 < mDatas.size(); i1++) {
                                if (mDatas.get(i1).getType() == 0) {
                                    list.add(mDatas.get(i1).getStr());
                                } else if (i1 < i) {
                                    position--;
                                }
                            }
                            bundle.putInt("position", position);
                            bundle.putStringArrayList("imgList", list);
                            ComUtils.hrefActivity(TaskItemActivity.this, new BigImgActivity(), bundle);
                        } else if (item.getType() == 1) {
                            if (EmptyUtils.isNotEmpty(item.getStr())) {
                                CommonUtils.goToVideoPlayer(TaskItemActivity.this, item.getStr(), false, "视频播放");
                            }
                        } else if (item.getType() == 2) {
                            // Shares the isPlaying flag with the audio tiles in the timeline
                            // grids.
                            if (!isPlaying) {
                                isPlaying = true;
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_pause_selected);
                                MediaPlayerHelper.playSound(item.getStr(),
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                                                isPlaying = false;
                                            }
                                        });
                            } else {
                                isPlaying = false;
                                MediaPlayerHelper.release();
                                imgplay.setImageResource(R.mipmap.dianzixungeng_details_icon_play_selected);
                            }
                        }
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Shows the loading state until either the response or an error arrives.
        mStateView.showLoading();
        Api.getInstance(2)
                .getTaskDetail(type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription with the base activity through addDisposable
                        // as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TaskInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<TaskInfoBean> response) throws Exception {
                        // RxJava 2 passes any exception thrown inside this handler to the error
                        // handler below, which shows the empty state. Examples are a null data
                        // object, a null event time or a null process list.
                        mStateView.showContent();
                        TaskInfoBean data = response.getData();
                        // The raw status is kept in mCurrentType, and the header image, text and
                        // color are all derived from it.
                        mCurrentType = data.getStatus();
                        mImgTop.setImageResource(ComUtils.getStatusImg2(data.getStatus()));
                        mTop.setText(ComUtils.getStatusType2(data.getStatus()));
                        mTop.setTextColor(ComUtils.getStatusTextColor(TaskItemActivity.this, data.getStatus()));
                        mTopName.setText(data.getEventContent());
                        mTvLocation.setText(data.getEventLocation());
                        mTvType.setText(ComUtils.getEventStr3(data.getWarningType()));
                        mTvPhone.setText(data.getPhone());
                        mTvRoute.setText(data.getEventName());
                        // drop the last two characters of the event time
                        String time = 
                                data.getEventTime().length() > 3 ? data.getEventTime().substring(0,data.getEventTime().length()-2) : "";
                        mTvColectPeople.setText(time);
                        mTvColectPeoplesb.setText(data.getReportPerson() + "上报");
                        // The list is cleared first, so a reload after returning from a child
                        // screen replaces the tiles instead of appending to them.
                        mDatas.clear();
                        if (EmptyUtils.isNotEmpty(data.getEventVideo())) {
                            EleXqBean eleXqBean = new EleXqBean();
                            eleXqBean.setType(1);
                            eleXqBean.setStr(data.getEventVideo());
                            mDatas.add(eleXqBean);
                        }
                        if (EmptyUtils.isNotEmpty(data.getEventAudio())) {
                            EleXqBean eleXqBean = new EleXqBean();
                            eleXqBean.setType(2);
                            eleXqBean.setStr(data.getEventAudio());
                            mDatas.add(eleXqBean);
                        }
                        if (EmptyUtils.isNotEmpty(data.getEventPic())) {
                            String[] split = data
                                    .getEventPic()
                                    .split(",");
                            for (int i = 0; i < split.length; i++) {
                                EleXqBean eleXqBean = new EleXqBean();
                                eleXqBean.setType(0);
                                eleXqBean.setStr(split[i]);
                                mDatas.add(eleXqBean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                        mDatas2.clear();
                        // Copies the server entries; mAdapter2 rebuilds each row, and its media
                        // grid, on the notify below.
                        mDatas2.addAll(data.getProcessList());
                        mAdapter2.notifyDataSetChanged();


                        // show the action buttons by list state, task status and role
                        String type = SPUtil.getString("sbState");
                        // sbState 8 shows the llButton3 row for every role, and never llbuttondqr
                        // or llbuttonbj. Role sjld blanks both tvBl and tvSb; role fgld blanks
                        // only tvBl.
                        if ("8".equals(type)) {
                            if ("sjld".equals(SPUtil.getString("proRoleCode"))) {
                                llButton3.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the button's space in the row, while GONE would
                                // remove it from the layout.
                                tvBl.setVisibility(View.INVISIBLE);
                                tvSb.setVisibility(View.INVISIBLE);
                                llbuttondqr.setVisibility(View.GONE);
                                llbuttonbj.setVisibility(View.GONE);
                            } else if ("fgld".equals(SPUtil.getString("proRoleCode"))) {
                                llButton3.setVisibility(View.VISIBLE);
                                tvBl.setVisibility(View.INVISIBLE);
                                llbuttondqr.setVisibility(View.GONE);
                                llbuttonbj.setVisibility(View.GONE);
                            } else {
                                // Other roles set tvBl back to VISIBLE, undoing an INVISIBLE left
                                // by an earlier call. tvSb, tvZP and tv_qer_cb are never set
                                // visible anywhere in this handler, so hiding them carries over to
                                // later reloads.
                                llButton3.setVisibility(View.VISIBLE);
                                tvBl.setVisibility(View.VISIBLE);
                                llbuttondqr.setVisibility(View.GONE);
                                llbuttonbj.setVisibility(View.GONE);
                            }

                        } else if ("4".equals(type)) {
                            
                            // sbState 4 shows only llbuttonbj, and only at status 1.
                            if (1 == data.getStatus()) {
                                llButton3.setVisibility(View.GONE);
                                llbuttondqr.setVisibility(View.GONE);
                                llbuttonbj.setVisibility(View.VISIBLE);//办结
                            } else {
                                llButton3.setVisibility(View.GONE);
                                llbuttondqr.setVisibility(View.GONE);
                                llbuttonbj.setVisibility(View.GONE);
                            }

                        } else if ("2".equals(type)) {
                            // sbState 2 hides all three rows for every status; the switch has only
                            // a default.
                            switch (data.getStatus()) {
                                default:
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.GONE);
                                    llbuttonbj.setVisibility(View.GONE);
                                    break;
                            }
                        } else if ("1".equals(type)) {
                            // sbState 1 decides by status alone: 0, 2 and 3 show llbuttondqr, 1
                            // and 4 show nothing, and any other status leaves the rows as they
                            // were.
                            switch (data.getStatus()) {
                                case 0:
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.VISIBLE);
                                    llbuttonbj.setVisibility(View.GONE);//办结
                                    break;
                                case 1:
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.GONE);
                                    llbuttonbj.setVisibility(View.GONE);
                                    break;
                                case 2:
                                case 3:
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.VISIBLE);
                                    llbuttonbj.setVisibility(View.GONE);//办结
                                    // At status 2 and 3, tv_qer_cb inside the shown row is blanked
                                    // with INVISIBLE.
                                    tv_qer_cb.setVisibility(View.INVISIBLE);
                                    break;
                                case 4:
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.GONE);
                                    llbuttonbj.setVisibility(View.GONE);
                                    break;
                            }
                            
                        } else {
                            
                            // Any other sbState decides first by status and then by proRoleCode; a
                            // status outside 0 to 4 changes nothing.
                            switch (data.getStatus()) {
                                case 0:
                                    String type1 = SPUtil.getString("proRoleCode");
                                    int roleIndex = -1;
                                    // A switch on a null String throws NullPointerException, which
                                    // ends in the empty state like any other error in this
                                    // handler; an unknown role code leaves the index at -1.
                                    switch (type1) {
                                        case "fzr":
                                            roleIndex = 0;
                                            break;
                                        case "glc":
                                            roleIndex = 1;
                                            break;
                                        case "zhzx":
                                            roleIndex = 2;
                                            break;
                                        case "fgld":
                                            roleIndex = 3;
                                            break;
                                        case "sjld":
                                            roleIndex = 4;
                                            break;
                                    }

                                    // Index -1 matches no case, so an unknown role keeps the rows
                                    // as they were.
                                    switch (roleIndex) {
                                        case 0:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.VISIBLE);
                                            llbuttonbj.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                        case 2:
                                            llButton3.setVisibility(View.VISIBLE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                        case 4:
                                            llButton3.setVisibility(View.VISIBLE);
                                            tvBl.setVisibility(View.INVISIBLE);
                                            tvSb.setVisibility(View.INVISIBLE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 1:
                                    String type2 = SPUtil.getString("proRoleCode");
                                    int roleIndex1 = -1;
                                    // fzr and glc are mapped the other way round here
                                    switch (type2) {
                                        case "fzr":
                                            roleIndex1 = 1;
                                            break;
                                        case "glc":
                                            roleIndex1 = 0;
                                            break;
                                        case "zhzx":
                                            roleIndex1 = 2;
                                            break;
                                        case "fgld":
                                            roleIndex1 = 3;
                                            break;
                                        case "sjld":
                                            roleIndex1 = 4;
                                            break;
                                    }

                                    // At status 1, only glc, mapped to 0 here, gets llbuttonbj;
                                    // every other known role hides all three rows.
                                    switch (roleIndex1) {
                                        case 0:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.VISIBLE);//办结
                                            break;
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE); //办结
                                            break;
                                    }
                                    break;
                                case 2:
                                    String type3 = SPUtil.getString("proRoleCode");
                                    int roleIndex2 = -1;
                                    switch (type3) {
                                        case "fzr":
                                            roleIndex2 = 0;
                                            break;
                                        case "glc":
                                            roleIndex2 = 1;
                                            break;
                                        case "zhzx":
                                            roleIndex2 = 2;
                                            break;
                                        case "fgld":
                                            roleIndex2 = 3;
                                            break;
                                        case "sjld":
                                            roleIndex2 = 4;
                                            break;
                                    }

                                    switch (roleIndex2) {
                                        case 0:
                                            // At status 2, fzr gets llButton3 with tvZP removed
                                            // and tvSb kept as a blank space.
                                            llButton3.setVisibility(View.VISIBLE);
                                            tvZP.setVisibility(View.GONE);
                                            tvSb.setVisibility(View.INVISIBLE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE); //办结
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.VISIBLE);
                                            llbuttonbj.setVisibility(View.GONE); //办结
                                            break;
                                    }
                                    break;
                                case 3:
                                    String type4 = SPUtil.getString("proRoleCode");
                                    int roleIndex3 = -1;
                                    switch (type4) {
                                        case "fzr":
                                            roleIndex3 = 0;
                                            break;
                                        case "glc":
                                            roleIndex3 = 1;
                                            break;
                                        case "zhzx":
                                            roleIndex3 = 2;
                                            break;
                                        case "fgld":
                                            roleIndex3 = 3;
                                            break;
                                        case "sjld":
                                            roleIndex3 = 4;
                                            break;
                                    }

                                    // At status 3, fzr and glc get llbuttondqr and the other known
                                    // roles get nothing.
                                    switch (roleIndex3) {
                                        case 0:
                                        case 1:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.VISIBLE);
                                            llbuttonbj.setVisibility(View.GONE);//办结
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            llButton3.setVisibility(View.GONE);
                                            llbuttondqr.setVisibility(View.GONE);
                                            llbuttonbj.setVisibility(View.GONE); //办结
                                            break;
                                    }
                                    break;
                                case 4:
                                    // Status 4 hides all three rows whatever the role.
                                    llButton3.setVisibility(View.GONE);
                                    llbuttondqr.setVisibility(View.GONE);
                                    llbuttonbj.setVisibility(View.GONE); //办结
                                    break;
                            }

                        }
					
                        // Runs after every branch above, so a header text of 已办结 from
                        // getStatusType2 hides all three rows whatever sbState, status or role
                        // chose.
                        if (mTop.getText().equals("已办结")) {
                            llButton3.setVisibility(View.GONE);
                            llbuttondqr.setVisibility(View.GONE);
                            llbuttonbj.setVisibility(View.GONE);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the empty state on a network error and on any exception thrown by
                        // the success handler.
                        mStateView.showEmpty();
                    }
                });
    }
    
    
    
    private String mAudioPath = "";
    /**
     * Shared by the audio tiles of the event grid and every timeline grid; set when playback
     * starts and cleared on completion or on a stop tap.
     */
    private boolean isPlaying = false;
    private MediaUtils mediaUtils;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.mic_icon)
    ImageView micIcon;
    @BindView(R.id.info)
    TextView info;
}
