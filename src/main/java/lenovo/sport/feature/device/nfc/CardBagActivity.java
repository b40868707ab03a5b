/*
 * Shows every stored card from CardInfoDao in a vertical list and closes itself when there are
 * none. initData sets up the status bar, the title-bar callbacks and the layout manager. The list
 * and its adapter are rebuilt in each onResume, so cards added or edited on other screens appear
 * when the user comes back. The menu button opens CardBagNoCardActivity. itemClick maps a tapped
 * row back to its CardInfo and passes it to CardEditActivity under the key "cardInfo". The adapter
 * maps each card's bgID, from 1 to 12, to a background drawable.
 */
package lenovo.sport.feature.device.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityCardBagBinding;

/**
 * 卡包
 *
 */

public class CardBagActivity extends BaseActivity<BaseViewModel, ActivityCardBagBinding> {
    /**
     * Holds the list from the last initCardBag call. The adapter is built on this same list, so an
     * adapter position in itemClick indexes it directly.
     */
    private List<CardInfo> cardInfoList;
    private static final String TAG = "CardBagActivity";

    private RecyclerView rvCardBag;

    private CardBagAdapter cardBagAdapter;


    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(true);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        initLisenter();
        // Only the layout manager is set here. The adapter is attached later, in onResume through
        // initCardBag, so the list stays empty until then.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CardBagActivity.this, LinearLayoutManager.VERTICAL, false);
        rvCardBag = mBinding.rvCardBag;
        rvCardBag.setLayoutManager(layoutManager);

    }


    public void initCardBag() {
        try {
            // The store is queried again on every resume, and a new adapter replaces the old one
            // instead of being notified of changes.
            cardInfoList = CardInfoDao.queryAllCard();
            for (int i = 0; i < cardInfoList.size(); i++) {
                LogUtils.i(TAG, "cardInfoList:" + cardInfoList.get(i).getBgID());
            }
            // With no cards, the screen closes instead of showing an empty list, and the return
            // skips the adapter setup.
            if (cardInfoList.size() < 1) {
                this.finish();
                return;
            }
            cardBagAdapter = new CardBagAdapter(cardInfoList);
            rvCardBag.setAdapter(cardBagAdapter);
        } catch (Exception e) {
            // Any exception from the query or the list is only printed. A NullPointerException
            // from a null result ends up here too, and any earlier adapter stays attached.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG,"onResume");
        initCardBag();
    }

    public void initLisenter() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                CardBagActivity.this.finish();
            }

            @Override
            public void onClickMenu() {
                // This screen is not finished, so returning to it runs onResume and reloads the
                // cards.
                Navigator.start(context, CardBagNoCardActivity.class);
            }
        });

    }

    public void itemClick(View view) {
        // The view must be a current child of rvCardBag to resolve to a position. For example,
        // tapping the third row gives position 2, which selects cardInfoList.get(2).
        int position = rvCardBag.getChildAdapterPosition(view);
        CardInfo cardInfo = cardInfoList.get(position);
        LogUtils.i(TAG, "cardInfo :" + cardInfo.toString());
        Bundle bundle = new Bundle();
        // The CardInfo goes into the Bundle as a Serializable under the key "cardInfo".
        bundle.putSerializable("cardInfo", cardInfo);
        Navigator.start(context, CardEditActivity.class, bundle);
    }


    /**
     * The adapter keeps the list reference it was given rather than a copy, and its row count
     * follows that list's size.
     */
    public class CardBagAdapter extends RecyclerView.Adapter<CardBagViewHolder> {
        private final List<CardInfo> cardInfos;

        public CardBagAdapter(List<CardInfo> cardInfos) {
            this.cardInfos = cardInfos;
        }

        @NonNull
        @Override
        public CardBagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardBagViewHolder(LayoutInflater.from(CardBagActivity.this).inflate(R.layout.item_cardbag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardBagViewHolder holder, int position) {

            if (cardInfos != null) {
                holder.tv_card_name.setText(cardInfos.get(position).getCardName());
                // Each bgID from 1 to 12 selects the drawable ic_card_colorN. For any other value
                // no background is set, so a recycled row keeps the background it had before.
                switch (cardInfos.get(position).getBgID()) {
                    case 1:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color1);
                        break;
                    case 2:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color2);
                        break;
                    case 3:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color3);
                        break;
                    case 4:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color4);
                        break;
                    case 5:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color5);
                        break;
                    case 6:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color6);
                        break;
                    case 7:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color7);
                        break;
                    case 8:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color8);
                        break;
                    case 9:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color9);
                        break;
                    case 10:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color10);
                        break;
                    case 11:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color11);
                        break;
                    case 12:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color12);
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return cardInfos.size();
        }
    }

    /**
     * Looks up the views of the item_cardbag row once, when the holder is created, so binding does
     * not repeat findViewById.
     */
    public class CardBagViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_card_name;
        private final ImageView iv_card_bg;
        private final ConstraintLayout cl_item;

        public CardBagViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            iv_card_bg = itemView.findViewById(R.id.iv_card_bg);
            cl_item = itemView.findViewById(R.id.cl_item);
        }
    }


}
