/*
 * Turns Android layout resource ids and view tag strings into binding objects for the 135 layouts
 * listed below, and names the mappers of ten other packages. A layout id is first translated into
 * a small internal number through a sparse array. That number picks one of three creation methods,
 * in blocks of 50. The chosen method checks the root view's tag against the one exact string
 * expected for that layout before it constructs the binding class. A second hash map, built only
 * on first use, runs the other way, from tag string back to layout id, and both tables are filled
 * once in static initializers and only read afterwards.
 */
package com.ralrora.v6;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.databinding.VideoLoginBindingImpl;
import com.ralrora.v6.databinding.PhoneVerificationBindingImpl;
import com.ralrora.v6.databinding.MainBindingImpl;
import com.ralrora.v6.databinding.PasswordBindingImpl;
import com.ralrora.v6.databinding.NoticeListBindingImpl;
import com.ralrora.v6.databinding.ListLayoutBindingImpl;
import com.ralrora.v6.databinding.PublishDynamicBindingImpl;
import com.ralrora.v6.databinding.PublishPostBindingImpl;
import com.ralrora.v6.databinding.ReportBindingImpl;
import com.ralrora.v6.databinding.SearchBindingImpl;
import com.ralrora.v6.databinding.PasswordBindingImpl2;
import com.ralrora.v6.databinding.SettingsBinding2;
import com.ralrora.v6.databinding.FrameContainerBinding;
import com.ralrora.v6.databinding.UserInfoBinding;
import com.ralrora.v6.databinding.CopyrightBinding;
import com.ralrora.v6.databinding.GameResultBinding;
import com.ralrora.v6.databinding.PayBinding;
import com.ralrora.v6.databinding.TopicEditBinding;
import com.ralrora.v6.databinding.TopicDetailBindingImpl;
import com.ralrora.v6.databinding.MineCenterBindingImpl;
import com.ralrora.v6.databinding.VideoListBindingImpl;
import com.ralrora.v6.databinding.SettingsWifiBindingImpl;
import com.ralrora.v6.databinding.VideoListPageBindingImpl;
import com.ralrora.v6.databinding.WebViewBindingImpl;
import com.ralrora.v6.databinding.CommentDetailBindingImpl;
import com.ralrora.v6.databinding.WheelDialogBindingImpl;
import com.ralrora.v6.databinding.GifGridItemBinding;
import com.ralrora.v6.databinding.EmojiTextItemBinding;
import com.ralrora.v6.databinding.VideoItemBinding;
import com.ralrora.v6.databinding.CommentDialogBinding;
import com.ralrora.v6.databinding.VerifyCodeBinding;
import com.ralrora.v6.databinding.TitleButtonsBinding;
import com.ralrora.v6.databinding.FriendSearchBinding;
import com.ralrora.v6.databinding.CircleListBinding;
import com.ralrora.v6.databinding.FriendListBindingImpl;
import com.ralrora.v6.databinding.RecyclerRefreshBindingImpl;
import com.ralrora.v6.databinding.FeedsRefreshBindingImpl;
import com.ralrora.v6.databinding.IndexBindingImpl;
import com.ralrora.v6.databinding.TabViewPagerBindingImpl;
import com.ralrora.v6.databinding.CommentListBindingImpl;
import com.ralrora.v6.databinding.AchievementStubBindingImpl;
import com.ralrora.v6.databinding.ProfileBindingImpl;
import com.ralrora.v6.databinding.MineVideoListBindingImpl;
import com.ralrora.v6.databinding.IndexTabBindingImpl;
import com.ralrora.v6.databinding.VideoYearBindingImpl;
import com.ralrora.v6.databinding.FriendListBindingImpl2;
import com.ralrora.v6.databinding.GiftHobbyBindingImpl;
import com.ralrora.v6.databinding.ChatInputBindingImpl;
import com.ralrora.v6.databinding.RecyclerViewBindingImpl;
import com.ralrora.v6.databinding.SearchTabBindingImpl;
import com.ralrora.v6.databinding.VideoTagListBindingImpl;
import com.ralrora.v6.databinding.MessageListBinding;
import com.ralrora.v6.databinding.CommentListBinding2;
import com.ralrora.v6.databinding.FeedsListViewBinding;
import com.ralrora.v6.databinding.FeedItemBinding;
import com.ralrora.v6.databinding.ActionButtonsBinding;
import com.ralrora.v6.databinding.SpannableTextBinding;
import com.ralrora.v6.databinding.AchievementDetailBinding;
import com.ralrora.v6.databinding.UserCardBinding;
import com.ralrora.v6.databinding.CityItemBindingImpl;
import com.ralrora.v6.databinding.ComCommentItemBindingImpl;
import com.ralrora.v6.databinding.MessageItemBindingImpl;
import com.ralrora.v6.databinding.ItemContentBindingImpl;
import com.ralrora.v6.databinding.FansItemBindingImpl;
import com.ralrora.v6.databinding.ImageItemBindingImpl;
import com.ralrora.v6.databinding.AvatarBindingImpl;
import com.ralrora.v6.databinding.ListPageBindingImpl;
import com.ralrora.v6.databinding.InformationCardBindingImpl;
import com.ralrora.v6.databinding.InformationCardVariantBindingImpl;
import com.ralrora.v6.databinding.AvatarTitleBindingImpl;
import com.ralrora.v6.databinding.FeedCardBindingImpl;
import com.ralrora.v6.databinding.ArticleHeadBindingImpl;
import com.ralrora.v6.databinding.ContentCardBindingImpl;
import com.ralrora.v6.databinding.MomentBindingImpl;
import com.ralrora.v6.databinding.ContentPreviewBindingImpl;
import com.ralrora.v6.databinding.InviteBindingImpl;
import com.ralrora.v6.databinding.RankCardBindingImpl;
import com.ralrora.v6.databinding.RelatedItemBindingImpl;
import com.ralrora.v6.databinding.UnderlinedTextBindingImpl;
import com.ralrora.v6.databinding.HotListItemBindingImpl;
import com.ralrora.v6.databinding.UserInfoBindingImpl;
import com.ralrora.v6.databinding.TeamRankBindingImpl;
import com.ralrora.v6.databinding.SpannableTextBindingImpl;
import com.ralrora.v6.databinding.SimpleTextBindingImpl;
import com.ralrora.v6.databinding.VipBindingImpl;
import com.ralrora.v6.databinding.RankDetailBindingImpl;
import com.ralrora.v6.databinding.GameRecordItemBinding;
import com.ralrora.v6.databinding.MilitaryStatisticsBinding;
import com.ralrora.v6.databinding.FollowSendMsgBinding;
import com.ralrora.v6.databinding.UserProfileHeaderBinding;
import com.ralrora.v6.databinding.SelectableHeaderBinding;
import com.ralrora.v6.databinding.ImageTitleBinding;
import com.ralrora.v6.databinding.ProfileEditBinding2;
import com.ralrora.v6.databinding.ImageActionBinding;
import com.ralrora.v6.databinding.VideoListBinding2;
import com.ralrora.v6.databinding.RecommendUsersBinding;
import com.ralrora.v6.databinding.UserHeaderBinding;
import com.ralrora.v6.databinding.VideoPlayerBinding;
import com.ralrora.v6.databinding.StateBinding;
import com.ralrora.v6.databinding.TextItemBinding;
import com.ralrora.v6.databinding.TextViewBinding;
import com.ralrora.v6.databinding.CommentBinding;
import com.ralrora.v6.databinding.EmojiItemBinding;
import com.ralrora.v6.databinding.LikeBinding;
import com.ralrora.v6.databinding.UserActionBinding;
import com.ralrora.v6.databinding.FormBinding;
import com.ralrora.v6.databinding.TopicTagBinding;
import com.ralrora.v6.databinding.MyProfileBinding;
import com.ralrora.v6.databinding.WalletCardBinding;
import com.ralrora.v6.databinding.VideoItemContentBinding;
import com.ralrora.v6.databinding.VideoPlayerBinding2;
import com.ralrora.v6.databinding.MilitaryContentImplBinding;
import com.ralrora.v6.databinding.AchievementCardBinding;
import com.ralrora.v6.databinding.PublishBinding;
import com.ralrora.v6.databinding.SexSelectBinding;
import com.ralrora.v6.databinding.SingleStatsBinding;
import com.ralrora.v6.databinding.TeamStatsBinding;
import com.ralrora.v6.databinding.TitleBinding;
import com.ralrora.v6.databinding.VipBinding2;
import com.ralrora.v6.databinding.ContentPagerBinding;
import com.ralrora.v6.databinding.ContentItemBinding;
import com.ralrora.v6.databinding.OrderBookingBinding;
import com.ralrora.v6.databinding.SkillListBinding;
import com.ralrora.v6.databinding.SkillRecyclerBinding;
import com.ralrora.v6.databinding.RefreshListBinding3;
import com.ralrora.v6.databinding.DynamicPublishBinding;
import com.ralrora.v6.databinding.EditProfileBinding;
import com.ralrora.v6.databinding.AboutUsBinding;
import com.ralrora.v6.databinding.FriendSearchBinding2;
import com.ralrora.v6.databinding.GiftListBinding;
import com.ralrora.v6.databinding.InvitationBinding;
import com.ralrora.v6.databinding.GameNickBinding;
import com.ralrora.v6.databinding.PhoneBindBinding;
import com.ralrora.v6.databinding.CityListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the lookups the base mapper declares: a binding from one root view, a binding from
 * several root views, a layout id from a tag, and the list of further mappers. An unknown layout
 * id or unknown tag gives null or 0 rather than an exception. A known layout whose view has a
 * missing or wrong tag throws instead, so a caller can tell "not mine" apart from "mine but
 * inconsistent".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 135 without gaps, in the same order as the switch cases below. They
   * start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 must stay
   * free to mean an unknown layout. The value also picks the creation method: ids 1 to 50 go to
   * createBindingPart1, 51 to 100 go to createBindingPart2, and 101 to 135 go to
   * createBindingPart3. Renumbering or inserting a constant therefore means moving its case into
   * the matching method.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYACHIEVEMENT = 2;

  private static final int LAYOUT_ACTIVITYATTENTION = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYCITY = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYEDITFORWARDCONTENT = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFRIENDS = 10;

  private static final int LAYOUT_ACTIVITYGIFTLIST = 11;

  private static final int LAYOUT_ACTIVITYINVITATIONFRIENDLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYINVITATIONPLAYWITHMEFRIEND = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONELAYOUT = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORDLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYOFFICICALNOTICELIST = 18;

  private static final int LAYOUT_ACTIVITYPLAYWITHMELAYOUT = 19;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 20;

  private static final int LAYOUT_ACTIVITYPUBLISHVIDEOS = 21;

  private static final int LAYOUT_ACTIVITYREPORT = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSETPASSWORDLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSHARESHOOT = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYTEAMMATEDETAILS = 28;

  private static final int LAYOUT_ACTIVITYTOPUP = 29;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 30;

  private static final int LAYOUT_ACTIVITYTOPICTHEMELIST = 31;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 32;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 33;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYSETTINGLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  private static final int LAYOUT_APPACTIVITYINFORMATIONDETAIL = 37;

  private static final int LAYOUT_BOTTOMGAMETAGDIALOG = 38;

  private static final int LAYOUT_CIRCLEITEMIMGLAYOUT = 39;

  private static final int LAYOUT_CIRCLEITEMTXTLAYOUT = 40;

  private static final int LAYOUT_CIRCLEITEMVIDEOLAYOUT = 41;

  private static final int LAYOUT_COMMENTLISTLAYOUT = 42;

  private static final int LAYOUT_DIALOGFRAGMENTINPUTINVITATIONCODE = 43;

  private static final int LAYOUT_FORCEOFFLINELOGOUTDIALOGACTIVITY = 44;

  private static final int LAYOUT_FRAGMENTADDNEWFRIENDS = 45;

  private static final int LAYOUT_FRAGMENTCHOICENESS = 46;

  private static final int LAYOUT_FRAGMENTCONSTACTS = 47;

  private static final int LAYOUT_FRAGMENTINFORMATIONS = 48;

  private static final int LAYOUT_FRAGMENTLATESTFEEDS = 49;

  /**
   * Last id of the first block, because (50 - 1) / 50 is 0, so this layout is still built by
   * createBindingPart1.
   */
  private static final int LAYOUT_FRAGMENTMAININDEX = 50;

  /**
   * First id of the second block, because (51 - 1) / 50 is 1, which sends it to
   * createBindingPart2. A new constant placed between 50 and 51 would shift every later id across
   * the block boundaries.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 51;

  private static final int LAYOUT_FRAGMENTMESSAGEMINECOMMENT = 52;

  private static final int LAYOUT_FRAGMENTMILITARYEXPLOITS = 53;

  private static final int LAYOUT_FRAGMENTMINECENTER = 54;

  private static final int LAYOUT_FRAGMENTMINEVIDEOS = 55;

  private static final int LAYOUT_FRAGMENTMOMENT = 56;

  private static final int LAYOUT_FRAGMENTMYVIDEOLIST = 57;

  private static final int LAYOUT_FRAGMENTNEWFRIENDS = 58;

  private static final int LAYOUT_FRAGMENTPERSONALPROFILE = 59;

  private static final int LAYOUT_FRAGMENTREQADDNEWFRIEND = 60;

  private static final int LAYOUT_FRAGMENTSEARCHHOT = 61;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 62;

  private static final int LAYOUT_FRAGMENTWONDERFULVIDEOLIST = 63;

  private static final int LAYOUT_FRAGMETCONVERSATIONLIST = 64;

  private static final int LAYOUT_FRAGMETMESSAGELIST = 65;

  private static final int LAYOUT_FRAGMNETRESULT = 66;

  private static final int LAYOUT_INFOMATIONITEMIMGLAYOUT = 67;

  /**
   * One of six layouts whose binding class takes a View array. Both getDataBinder overloads have a
   * case for it, and the single-view path wraps its lone view in a one-element array.
   */
  private static final int LAYOUT_INPUTBOXLAYOUT = 68;

  private static final int LAYOUT_ITEMACHIEVEMENTLABELLAYOUT = 69;

  private static final int LAYOUT_ITEMACHIEVEMENTLAYOUT = 70;

  private static final int LAYOUT_ITEMATTENTIONLAYOUT = 71;

  private static final int LAYOUT_ITEMCITYLAYOUT = 72;

  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 73;

  private static final int LAYOUT_ITEMCONVERSATION = 74;

  private static final int LAYOUT_ITEMFEEDLAYOUT = 75;

  private static final int LAYOUT_ITEMFRIEND = 76;

  private static final int LAYOUT_ITEMGALLERY = 77;

  private static final int LAYOUT_ITEMIMAGVIEW = 78;

  private static final int LAYOUT_ITEMINFORMATIONSBIGIMG = 79;

  private static final int LAYOUT_ITEMINFORMATIONSSMALLIMG = 80;

  private static final int LAYOUT_ITEMINVITATIONFRIENDS = 81;

  private static final int LAYOUT_ITEMMESSAGECOMMENT = 82;

  private static final int LAYOUT_ITEMMESSAGELIKED = 83;

  private static final int LAYOUT_ITEMMESSAGEMINECOMMENT = 84;

  private static final int LAYOUT_ITEMMOMENTLAYOUT = 85;

  private static final int LAYOUT_ITEMOFFICIALNOTICE = 86;

  private static final int LAYOUT_ITEMPLAYWITHME = 87;

  private static final int LAYOUT_ITEMRANKINGLAYOUT = 88;

  private static final int LAYOUT_ITEMRELATEDRECOMMEND = 89;

  private static final int LAYOUT_ITEMREPORT = 90;

  private static final int LAYOUT_ITEMSEARCHHOTLAYOUT = 91;

  private static final int LAYOUT_ITEMSEARCHUSERRESULTLAYOUT = 92;

  private static final int LAYOUT_ITEMTEAMACHIEVEMENTLAYOUT = 93;

  private static final int LAYOUT_ITEMTEXTVIEW = 94;

  private static final int LAYOUT_ITEMTOPUPNORMALLAYOUT = 95;

  private static final int LAYOUT_ITEMTOPUPVIPLAYOUT = 96;

  private static final int LAYOUT_MILITARYHEADERITEM = 97;

  private static final int LAYOUT_MILITARYITEMTEAMDATALAYOUT = 98;

  private static final int LAYOUT_MILITARYSTATISTICSLAYOUT = 99;

  /**
   * Last id of the second block, where (100 - 1) / 50 gives 1.
   */
  private static final int LAYOUT_MINECENTERFLOATBOTTOM = 100;

  /**
   * First id of the third block, since (101 - 1) / 50 gives 2. Its binding also takes a View
   * array, so it appears in the multi-view overload as well.
   */
  private static final int LAYOUT_MINECENTERHEADERLAYOUT = 101;

  private static final int LAYOUT_MINEFRIENDITEM = 102;

  private static final int LAYOUT_MINEVIDEOITEM = 103;

  private static final int LAYOUT_MODIFYUSERNAMEDIALOGLAYOUT = 104;

  private static final int LAYOUT_MYVIDEOCHILDITEM = 105;

  private static final int LAYOUT_MYVIDEOITEM = 106;

  private static final int LAYOUT_RECOMMENDUSERHEADER = 107;

  private static final int LAYOUT_RECOMMENDUSERITEM = 108;

  private static final int LAYOUT_SINLGEVIDEOACTIVITY = 109;

  private static final int LAYOUT_STATENOMSG = 110;

  private static final int LAYOUT_TAGGAMEITEM = 111;

  private static final int LAYOUT_TAGITEM = 112;

  /**
   * Built from a View array and listed in the multi-view overload. The same holds for
   * LAYOUT_TMPITEMINDEXOPERATELAYOUT, LAYOUT_TMPITEMINDEXTITLELAYOUT and
   * LAYOUT_TMPMINEBINDONACCOUNTLAYOUT, but not for LAYOUT_TMPITEMINDEXHOTLAYOUT between them,
   * which binds from one View.
   */
  private static final int LAYOUT_TMPITEMCOMMENTLAYOUT = 113;

  private static final int LAYOUT_TMPITEMINDEXHOTLAYOUT = 114;

  private static final int LAYOUT_TMPITEMINDEXOPERATELAYOUT = 115;

  private static final int LAYOUT_TMPITEMINDEXTITLELAYOUT = 116;

  private static final int LAYOUT_TMPMINEBINDONACCOUNTLAYOUT = 117;

  private static final int LAYOUT_TOPICLISTITEM = 118;

  private static final int LAYOUT_USERPROFILEVIEW = 119;

  private static final int LAYOUT_USERPROFLEGIFTITEM = 120;

  private static final int LAYOUT_VIDEOITEM = 121;

  private static final int LAYOUT_VIDEOPAGEITEM = 122;

  private static final int LAYOUT_VIEWACHIEVEMENTLISTLAYOUT = 123;

  private static final int LAYOUT_VIEWALLACHIEVEMENTSHARELAYOUT = 124;

  private static final int LAYOUT_VIEWPOPUPPUBLISHMOMENTLAYOUT = 125;

  private static final int LAYOUT_VIEWPOPUPSEXSELECTLAYOUT = 126;

  private static final int LAYOUT_VIEWSINGLEACHIEVEMENTSHARELAYOUT = 127;

  private static final int LAYOUT_VIEWTEAMACHIEVEMENTSHARELAYOUT = 128;

  private static final int LAYOUT_VIPDESCITEM = 129;

  private static final int LAYOUT_VIPINTRODUCEITEMLAYOUT = 130;

  private static final int LAYOUT_VIPINTRODUCELAYOUT = 131;

  private static final int LAYOUT_WONDERFULVIDEOLISTITEM = 132;

  private static final int LAYOUT_YAYORDERBOTTOMSHEETDIALOG = 133;

  private static final int LAYOUT_YAYSERVICEPROVIDERSKILLBOTTOMSHEETDIALOG = 134;

  /**
   * Highest id. The value 135 equals the number of constants and is also the starting capacity of
   * both lookup tables. (135 - 1) / 50 is 2, the last block getDataBinder dispatches. Any id above
   * 150 would give 3, which needs a fourth creation method and a matching case.
   */
  private static final int LAYOUT_YAYSERVICEPROVIDERSKILLLISTLAYOUT = 135;

  /**
   * Maps an R.layout resource id to one of the internal ids above. A read of a missing key returns
   * 0, which both getDataBinder overloads treat as a layout this class does not bind. The argument
   * 135 is only a starting capacity, matching one entry per constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Runs once, when the class is initialized, so the table is complete before any method can
    // read it. Each put pairs one R.layout id with its constant. For example,
    // activity_account_security_layout becomes internal id 1, and (1 - 1) / 50 = 0 routes it to
    // createBindingPart1. A layout left out of this block would look up as 0 and quietly yield
    // null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security_layout, LAYOUT_ACTIVITYACCOUNTSECURITYLAYOUT);
    // Keys are resource ids and values are internal ids. A second put with the same resource id
    // would replace the first value, so each layout has to appear exactly once for its case to
    // stay reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement, LAYOUT_ACTIVITYACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attention, LAYOUT_ACTIVITYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_forward_content, LAYOUT_ACTIVITYEDITFORWARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_list, LAYOUT_ACTIVITYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_friend_layout, LAYOUT_ACTIVITYINVITATIONFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_play_with_me_friend, LAYOUT_ACTIVITYINVITATIONPLAYWITHMEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_phone_layout, LAYOUT_ACTIVITYLOGINBYPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password_layout, LAYOUT_ACTIVITYMODIFYPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_officical_notice_list, LAYOUT_ACTIVITYOFFICICALNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_with_me_layout, LAYOUT_ACTIVITYPLAYWITHMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_videos, LAYOUT_ACTIVITYPUBLISHVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password_layout, LAYOUT_ACTIVITYSETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_shoot, LAYOUT_ACTIVITYSHARESHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_mate_details, LAYOUT_ACTIVITYTEAMMATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_list, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_theme_list, LAYOUT_ACTIVITYTOPICTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_setting_layout, LAYOUT_ACTIVITYVIDEOPLAYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_information_detail, LAYOUT_APPACTIVITYINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_game_tag_dialog, LAYOUT_BOTTOMGAMETAGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_item_img_layout, LAYOUT_CIRCLEITEMIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_item_txt_layout, LAYOUT_CIRCLEITEMTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_item_video_layout, LAYOUT_CIRCLEITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_layout, LAYOUT_COMMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_input_invitation_code, LAYOUT_DIALOGFRAGMENTINPUTINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_offline_logout_dialog_activity, LAYOUT_FORCEOFFLINELOGOUTDIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_friends, LAYOUT_FRAGMENTADDNEWFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choiceness, LAYOUT_FRAGMENTCHOICENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_constacts, LAYOUT_FRAGMENTCONSTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_informations, LAYOUT_FRAGMENTINFORMATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest_feeds, LAYOUT_FRAGMENTLATESTFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_index, LAYOUT_FRAGMENTMAININDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_mine_comment, LAYOUT_FRAGMENTMESSAGEMINECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_military_exploits, LAYOUT_FRAGMENTMILITARYEXPLOITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_center, LAYOUT_FRAGMENTMINECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_videos, LAYOUT_FRAGMENTMINEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_video_list, LAYOUT_FRAGMENTMYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_friends, LAYOUT_FRAGMENTNEWFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_profile, LAYOUT_FRAGMENTPERSONALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_req_add_new_friend, LAYOUT_FRAGMENTREQADDNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_hot, LAYOUT_FRAGMENTSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wonderful_video_list, LAYOUT_FRAGMENTWONDERFULVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_conversation_list, LAYOUT_FRAGMETCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_message_list, LAYOUT_FRAGMETMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmnet_result, LAYOUT_FRAGMNETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infomation_item_img_layout, LAYOUT_INFOMATIONITEMIMGLAYOUT);
    // Maps input_box_layout to 68, the only View-array layout that falls in the second creation
    // block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_box_layout, LAYOUT_INPUTBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_label_layout, LAYOUT_ITEMACHIEVEMENTLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_layout, LAYOUT_ITEMACHIEVEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attention_layout, LAYOUT_ITEMATTENTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_layout, LAYOUT_ITEMCITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_layout, LAYOUT_ITEMFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imagview, LAYOUT_ITEMIMAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_informations_big_img, LAYOUT_ITEMINFORMATIONSBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_informations_small_img, LAYOUT_ITEMINFORMATIONSSMALLIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation_friends, LAYOUT_ITEMINVITATIONFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_comment, LAYOUT_ITEMMESSAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_liked, LAYOUT_ITEMMESSAGELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_mine_comment, LAYOUT_ITEMMESSAGEMINECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_layout, LAYOUT_ITEMMOMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_notice, LAYOUT_ITEMOFFICIALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_with_me, LAYOUT_ITEMPLAYWITHME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_layout, LAYOUT_ITEMRANKINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_recommend, LAYOUT_ITEMRELATEDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_layout, LAYOUT_ITEMSEARCHHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_result_layout, LAYOUT_ITEMSEARCHUSERRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_achievement_layout, LAYOUT_ITEMTEAMACHIEVEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_textview, LAYOUT_ITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_normal_layout, LAYOUT_ITEMTOPUPNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_vip_layout, LAYOUT_ITEMTOPUPVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.military_header_item, LAYOUT_MILITARYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.military_item_team_data_layout, LAYOUT_MILITARYITEMTEAMDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.military_statistics_layout, LAYOUT_MILITARYSTATISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_center_float_bottom, LAYOUT_MINECENTERFLOATBOTTOM);
    // Maps mine_center_header_layout to 101, the first id routed to createBindingPart3 and another
    // layout reachable from the View-array overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_center_header_layout, LAYOUT_MINECENTERHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_friend_item, LAYOUT_MINEFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_video_item, LAYOUT_MINEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_user_name_dialog_layout, LAYOUT_MODIFYUSERNAMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_video_child_item, LAYOUT_MYVIDEOCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_video_item, LAYOUT_MYVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_user_header, LAYOUT_RECOMMENDUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_user_item, LAYOUT_RECOMMENDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sinlge_video_activity, LAYOUT_SINLGEVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_no_msg, LAYOUT_STATENOMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_game_item, LAYOUT_TAGGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item, LAYOUT_TAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_item_comment_layout, LAYOUT_TMPITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_item_index_hot_layout, LAYOUT_TMPITEMINDEXHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_item_index_operate_layout, LAYOUT_TMPITEMINDEXOPERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_item_index_title_layout, LAYOUT_TMPITEMINDEXTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_mine_bind_on_account_layout, LAYOUT_TMPMINEBINDONACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list_item, LAYOUT_TOPICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_view, LAYOUT_USERPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profle_gift_item, LAYOUT_USERPROFLEGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item, LAYOUT_VIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_page_item, LAYOUT_VIDEOPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_achievement_list_layout, LAYOUT_VIEWACHIEVEMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_all_achievement_share_layout, LAYOUT_VIEWALLACHIEVEMENTSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_publish_moment_layout, LAYOUT_VIEWPOPUPPUBLISHMOMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_sex_select_layout, LAYOUT_VIEWPOPUPSEXSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_achievement_share_layout, LAYOUT_VIEWSINGLEACHIEVEMENTSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_team_achievement_share_layout, LAYOUT_VIEWTEAMACHIEVEMENTSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_desc_item, LAYOUT_VIPDESCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_introduce_item_layout, LAYOUT_VIPINTRODUCEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_introduce_layout, LAYOUT_VIPINTRODUCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wonderful_video_list_item, LAYOUT_WONDERFULVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yay_order_bottom_sheet_dialog, LAYOUT_YAYORDERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yay_service_provider_skill_bottom_sheet_dialog, LAYOUT_YAYSERVICEPROVIDERSKILLBOTTOMSHEETDIALOG);
    // Last entry, internal id 135. The table ends with one put for each constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yay_service_provider_skill_list_layout, LAYOUT_YAYSERVICEPROVIDERSKILLLISTLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * single string that layout must carry, then constructs its binding class from the component and
   * the view. Any other tag, including the tag of a different layout, throws
   * IllegalArgumentException naming the layout and the tag received. The caller has already
   * rejected a null tag, and the component is passed on without being inspected.
   */
  private ViewDataBinding createBindingPart1(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so none falls through into the next. The braces give
    // each case its own scope.
    switch(internalId) {
      // Internal id 1, the first case. The constant ties it back to the R.layout entry registered
      // for it in the static table.
      case  LAYOUT_ACTIVITYACCOUNTSECURITYLAYOUT: {
        // Calling equals on the string literal rather than on tag means a tag of another type,
        // such as an Integer, simply compares unequal and reaches the throw below.
        if ("layout/activity_account_security_layout_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        // Reached when the view carries a tag that is not this layout's string. The message is
        // built by string concatenation, so an unexpected tag object shows up through its
        // toString.
        throw new IllegalArgumentException("The tag for activity_account_security_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACHIEVEMENT: {
        if ("layout/activity_achievement_0".equals(tag)) {
          // The binding class is written with its full package name here because it is not among
          // the imports at the top.
          return new com.ralrora.v6.databinding.AchievementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENTION: {
        if ("layout/activity_attention_0".equals(tag)) {
          return new ListPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new PhoneBindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITY: {
        if ("layout/activity_city_0".equals(tag)) {
          return new CityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new RefreshListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITFORWARDCONTENT: {
        if ("layout/activity_edit_forward_content_0".equals(tag)) {
          return new DynamicPublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_forward_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new AboutUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDS: {
        if ("layout/activity_friends_0".equals(tag)) {
          return new FriendSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTLIST: {
        if ("layout/activity_gift_list_0".equals(tag)) {
          return new GiftListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONFRIENDLAYOUT: {
        if ("layout/activity_invitation_friend_layout_0".equals(tag)) {
          return new InvitationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONPLAYWITHMEFRIEND: {
        if ("layout/activity_invitation_play_with_me_friend_0".equals(tag)) {
          return new GameNickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_play_with_me_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new VideoLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINBYPHONELAYOUT: {
        if ("layout/activity_login_by_phone_layout_0".equals(tag)) {
          return new PhoneVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_phone_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORDLAYOUT: {
        if ("layout/activity_modify_password_layout_0".equals(tag)) {
          // PasswordBindingImpl and PasswordBindingImpl2, used for activity_set_password_layout
          // below, are separate classes bound to separate layouts. Keep the exact name when
          // editing either case.
          return new PasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICICALNOTICELIST: {
        if ("layout/activity_officical_notice_list_0".equals(tag)) {
          return new NoticeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_officical_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYWITHMELAYOUT: {
        if ("layout/activity_play_with_me_layout_0".equals(tag)) {
          return new ListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_with_me_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new PublishDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHVIDEOS: {
        if ("layout/activity_publish_videos_0".equals(tag)) {
          // Tag strings follow one pattern: the layout's resource name between "layout/" and "_0".
          // The exception message repeats only the resource name.
          return new PublishPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORDLAYOUT: {
        if ("layout/activity_set_password_layout_0".equals(tag)) {
          return new PasswordBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARESHOOT: {
        if ("layout/activity_share_shoot_0".equals(tag)) {
          return new FrameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_shoot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new CopyrightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEAMMATEDETAILS: {
        if ("layout/activity_team_mate_details_0".equals(tag)) {
          return new GameResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_mate_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUP: {
        if ("layout/activity_top_up_0".equals(tag)) {
          return new PayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICLIST: {
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new TopicEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICTHEMELIST: {
        if ("layout/activity_topic_theme_list_0".equals(tag)) {
          return new TopicDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_theme_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new MineCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLIST: {
        if ("layout/activity_video_list_0".equals(tag)) {
          return new VideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYSETTINGLAYOUT: {
        if ("layout/activity_video_play_setting_layout_0".equals(tag)) {
          return new SettingsWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoListPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYINFORMATIONDETAIL: {
        if ("layout/app_activity_information_detail_0".equals(tag)) {
          return new CommentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_information_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMGAMETAGDIALOG: {
        if ("layout/bottom_game_tag_dialog_0".equals(tag)) {
          return new WheelDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_game_tag_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEITEMIMGLAYOUT: {
        if ("layout/circle_item_img_layout_0".equals(tag)) {
          return new GifGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_item_img_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEITEMTXTLAYOUT: {
        if ("layout/circle_item_txt_layout_0".equals(tag)) {
          return new EmojiTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_item_txt_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCLEITEMVIDEOLAYOUT: {
        if ("layout/circle_item_video_layout_0".equals(tag)) {
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_item_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLISTLAYOUT: {
        if ("layout/comment_list_layout_0".equals(tag)) {
          return new CommentDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTINPUTINVITATIONCODE: {
        if ("layout/dialog_fragment_input_invitation_code_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_input_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCEOFFLINELOGOUTDIALOGACTIVITY: {
        if ("layout/force_offline_logout_dialog_activity_0".equals(tag)) {
          return new TitleButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for force_offline_logout_dialog_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWFRIENDS: {
        if ("layout/fragment_add_new_friends_0".equals(tag)) {
          return new FriendSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOICENESS: {
        if ("layout/fragment_choiceness_0".equals(tag)) {
          return new CircleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choiceness is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSTACTS: {
        if ("layout/fragment_constacts_0".equals(tag)) {
          // FriendListBindingImpl serves this layout, while FriendListBindingImpl2, a different
          // class, serves fragment_new_friends in createBindingPart2. The trailing digit is what
          // tells them apart.
          return new FriendListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_constacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORMATIONS: {
        if ("layout/fragment_informations_0".equals(tag)) {
          return new RecyclerRefreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_informations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLATESTFEEDS: {
        if ("layout/fragment_latest_feeds_0".equals(tag)) {
          return new FeedsRefreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_feeds is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAININDEX: {
        if ("layout/fragment_main_index_0".equals(tag)) {
          // Last case of this block. Internal id 50 is the highest value createBindingPart1
          // handles.
          return new IndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_index is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder does not send one here, because its
    // (internalId - 1) / 50 switch matches exactly the cases above.
    return null;
  }

  /**
   * Follows the same pattern as createBindingPart1, for internal ids 51 to 100. It also holds
   * input_box_layout, whose binding constructor takes a View array rather than a single View.
   */
  private ViewDataBinding createBindingPart2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTMESSAGE: {
        // The tag must match exactly, including case and suffix. A view that carries another
        // layout's tag throws here rather than being bound with this class.
        if ("layout/fragment_message_0".equals(tag)) {
          return new TabViewPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEMINECOMMENT: {
        if ("layout/fragment_message_mine_comment_0".equals(tag)) {
          return new CommentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_mine_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMILITARYEXPLOITS: {
        if ("layout/fragment_military_exploits_0".equals(tag)) {
          return new AchievementStubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_military_exploits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINECENTER: {
        if ("layout/fragment_mine_center_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEVIDEOS: {
        if ("layout/fragment_mine_videos_0".equals(tag)) {
          return new MineVideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENT: {
        if ("layout/fragment_moment_0".equals(tag)) {
          return new IndexTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYVIDEOLIST: {
        if ("layout/fragment_my_video_list_0".equals(tag)) {
          return new VideoYearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFRIENDS: {
        if ("layout/fragment_new_friends_0".equals(tag)) {
          return new FriendListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALPROFILE: {
        if ("layout/fragment_personal_profile_0".equals(tag)) {
          return new GiftHobbyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQADDNEWFRIEND: {
        if ("layout/fragment_req_add_new_friend_0".equals(tag)) {
          return new ChatInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_req_add_new_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHOT: {
        if ("layout/fragment_search_hot_0".equals(tag)) {
          return new RecyclerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new SearchTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWONDERFULVIDEOLIST: {
        if ("layout/fragment_wonderful_video_list_0".equals(tag)) {
          return new VideoTagListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wonderful_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMETCONVERSATIONLIST: {
        if ("layout/fragmet_conversation_list_0".equals(tag)) {
          return new MessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMETMESSAGELIST: {
        if ("layout/fragmet_message_list_0".equals(tag)) {
          return new CommentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmet_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMNETRESULT: {
        if ("layout/fragmnet_result_0".equals(tag)) {
          return new FeedsListViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmnet_result is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOMATIONITEMIMGLAYOUT: {
        if ("layout/infomation_item_img_layout_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for infomation_item_img_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTBOXLAYOUT: {
        if ("layout/input_box_layout_0".equals(tag)) {
          // ActionButtonsBinding takes a View array, so the single root view is wrapped in a new
          // one-element array. The View-array overload builds the same class from the caller's own
          // array instead.
          return new ActionButtonsBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for input_box_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACHIEVEMENTLABELLAYOUT: {
        if ("layout/item_achievement_label_layout_0".equals(tag)) {
          // SpannableTextBinding here and SpannableTextBindingImpl for item_textview are different
          // classes for different layouts. The import list holds both, so the exact name matters
          // when editing either case.
          return new SpannableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACHIEVEMENTLAYOUT: {
        if ("layout/item_achievement_layout_0".equals(tag)) {
          return new AchievementDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENTIONLAYOUT: {
        if ("layout/item_attention_layout_0".equals(tag)) {
          return new UserCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_attention_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYLAYOUT: {
        if ("layout/item_city_layout_0".equals(tag)) {
          return new CityItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLAYOUT: {
        if ("layout/item_comment_layout_0".equals(tag)) {
          return new ComCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new MessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDLAYOUT: {
        if ("layout/item_feed_layout_0".equals(tag)) {
          return new ItemContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIEND: {
        if ("layout/item_friend_0".equals(tag)) {
          return new FansItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new ImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGVIEW: {
        if ("layout/item_imagview_0".equals(tag)) {
          return new AvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_imagview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFORMATIONSBIGIMG: {
        if ("layout/item_informations_big_img_0".equals(tag)) {
          return new InformationCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_informations_big_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFORMATIONSSMALLIMG: {
        if ("layout/item_informations_small_img_0".equals(tag)) {
          return new InformationCardVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_informations_small_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITATIONFRIENDS: {
        if ("layout/item_invitation_friends_0".equals(tag)) {
          return new AvatarTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invitation_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECOMMENT: {
        if ("layout/item_message_comment_0".equals(tag)) {
          return new FeedCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELIKED: {
        if ("layout/item_message_liked_0".equals(tag)) {
          return new ArticleHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_liked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEMINECOMMENT: {
        if ("layout/item_message_mine_comment_0".equals(tag)) {
          return new ContentCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_mine_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTLAYOUT: {
        if ("layout/item_moment_layout_0".equals(tag)) {
          return new MomentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICIALNOTICE: {
        if ("layout/item_official_notice_0".equals(tag)) {
          return new ContentPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_official_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYWITHME: {
        if ("layout/item_play_with_me_0".equals(tag)) {
          return new InviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_play_with_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKINGLAYOUT: {
        if ("layout/item_ranking_layout_0".equals(tag)) {
          return new RankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDRECOMMEND: {
        if ("layout/item_related_recommend_0".equals(tag)) {
          return new RelatedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT: {
        if ("layout/item_report_0".equals(tag)) {
          return new UnderlinedTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOTLAYOUT: {
        if ("layout/item_search_hot_layout_0".equals(tag)) {
          return new HotListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSERRESULTLAYOUT: {
        if ("layout/item_search_user_result_layout_0".equals(tag)) {
          // UserInfoBindingImpl serves this layout, while UserInfoBinding, a separate class,
          // serves activity_account_security_layout in createBindingPart1. The two names differ
          // only by the suffix.
          return new UserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMACHIEVEMENTLAYOUT: {
        if ("layout/item_team_achievement_layout_0".equals(tag)) {
          return new TeamRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_team_achievement_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTVIEW: {
        if ("layout/item_textview_0".equals(tag)) {
          return new SpannableTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPNORMALLAYOUT: {
        if ("layout/item_top_up_normal_layout_0".equals(tag)) {
          return new SimpleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_normal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPVIPLAYOUT: {
        if ("layout/item_top_up_vip_layout_0".equals(tag)) {
          return new VipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_vip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MILITARYHEADERITEM: {
        if ("layout/military_header_item_0".equals(tag)) {
          return new RankDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for military_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MILITARYITEMTEAMDATALAYOUT: {
        if ("layout/military_item_team_data_layout_0".equals(tag)) {
          return new GameRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for military_item_team_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MILITARYSTATISTICSLAYOUT: {
        if ("layout/military_statistics_layout_0".equals(tag)) {
          return new MilitaryStatisticsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for military_statistics_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECENTERFLOATBOTTOM: {
        // Internal id 100, the last case this method handles.
        if ("layout/mine_center_float_bottom_0".equals(tag)) {
          return new FollowSendMsgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_center_float_bottom is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 135, the final block. Five of its layouts bind through
   * constructors that take a View array, and each of those wraps the single root view. The
   * multi-view getDataBinder repeats these five cases with the caller's array.
   */
  private ViewDataBinding createBindingPart3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_MINECENTERHEADERLAYOUT: {
        if ("layout/mine_center_header_layout_0".equals(tag)) {
          // The one-element array keeps the constructor call the same shape whether the binding
          // starts from one view or from the array passed to the other overload.
          return new UserProfileHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for mine_center_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRIENDITEM: {
        if ("layout/mine_friend_item_0".equals(tag)) {
          return new SelectableHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEVIDEOITEM: {
        if ("layout/mine_video_item_0".equals(tag)) {
          return new ImageTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYUSERNAMEDIALOGLAYOUT: {
        if ("layout/modify_user_name_dialog_layout_0".equals(tag)) {
          return new ProfileEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for modify_user_name_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYVIDEOCHILDITEM: {
        if ("layout/my_video_child_item_0".equals(tag)) {
          return new ImageActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_video_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYVIDEOITEM: {
        if ("layout/my_video_item_0".equals(tag)) {
          return new VideoListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDUSERHEADER: {
        if ("layout/recommend_user_header_0".equals(tag)) {
          return new RecommendUsersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommend_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDUSERITEM: {
        if ("layout/recommend_user_item_0".equals(tag)) {
          return new UserHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommend_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SINLGEVIDEOACTIVITY: {
        if ("layout/sinlge_video_activity_0".equals(tag)) {
          // VideoPlayerBinding here and VideoPlayerBinding2 for video_page_item are distinct
          // classes tied to distinct layouts.
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sinlge_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STATENOMSG: {
        if ("layout/state_no_msg_0".equals(tag)) {
          return new StateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for state_no_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGGAMEITEM: {
        if ("layout/tag_game_item_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGITEM: {
        if ("layout/tag_item_0".equals(tag)) {
          return new TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TMPITEMCOMMENTLAYOUT: {
        if ("layout/tmp_item_comment_layout_0".equals(tag)) {
          // Another array-taking binding, wrapped the same way as mine_center_header_layout above.
          return new CommentBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tmp_item_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TMPITEMINDEXHOTLAYOUT: {
        if ("layout/tmp_item_index_hot_layout_0".equals(tag)) {
          // Unlike its neighbours, tmp_item_index_hot_layout binds from a single View and has no
          // case in the multi-view overload.
          return new EmojiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tmp_item_index_hot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TMPITEMINDEXOPERATELAYOUT: {
        if ("layout/tmp_item_index_operate_layout_0".equals(tag)) {
          // Wrapped in a one-element array. The multi-view overload passes the caller's array to
          // the same constructor.
          return new LikeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tmp_item_index_operate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TMPITEMINDEXTITLELAYOUT: {
        if ("layout/tmp_item_index_title_layout_0".equals(tag)) {
          // Same array wrapping, for internal id 116.
          return new UserActionBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tmp_item_index_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TMPMINEBINDONACCOUNTLAYOUT: {
        if ("layout/tmp_mine_bind_on_account_layout_0".equals(tag)) {
          // Same array wrapping, for internal id 117, the last of the five in this block.
          return new FormBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tmp_mine_bind_on_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICLISTITEM: {
        if ("layout/topic_list_item_0".equals(tag)) {
          return new TopicTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEVIEW: {
        if ("layout/user_profile_view_0".equals(tag)) {
          return new MyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFLEGIFTITEM: {
        if ("layout/user_profle_gift_item_0".equals(tag)) {
          return new WalletCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profle_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOITEM: {
        if ("layout/video_item_0".equals(tag)) {
          return new VideoItemContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPAGEITEM: {
        if ("layout/video_page_item_0".equals(tag)) {
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACHIEVEMENTLISTLAYOUT: {
        if ("layout/view_achievement_list_layout_0".equals(tag)) {
          return new MilitaryContentImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_achievement_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALLACHIEVEMENTSHARELAYOUT: {
        if ("layout/view_all_achievement_share_layout_0".equals(tag)) {
          return new AchievementCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_all_achievement_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPPUBLISHMOMENTLAYOUT: {
        if ("layout/view_popup_publish_moment_layout_0".equals(tag)) {
          return new PublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_publish_moment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPUPSEXSELECTLAYOUT: {
        if ("layout/view_popup_sex_select_layout_0".equals(tag)) {
          return new SexSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_sex_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSINGLEACHIEVEMENTSHARELAYOUT: {
        if ("layout/view_single_achievement_share_layout_0".equals(tag)) {
          return new SingleStatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_achievement_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEAMACHIEVEMENTSHARELAYOUT: {
        if ("layout/view_team_achievement_share_layout_0".equals(tag)) {
          return new TeamStatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_team_achievement_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPDESCITEM: {
        if ("layout/vip_desc_item_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vip_desc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPINTRODUCEITEMLAYOUT: {
        if ("layout/vip_introduce_item_layout_0".equals(tag)) {
          return new VipBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vip_introduce_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPINTRODUCELAYOUT: {
        if ("layout/vip_introduce_layout_0".equals(tag)) {
          return new ContentPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vip_introduce_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WONDERFULVIDEOLISTITEM: {
        if ("layout/wonderful_video_list_item_0".equals(tag)) {
          return new ContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wonderful_video_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_YAYORDERBOTTOMSHEETDIALOG: {
        if ("layout/yay_order_bottom_sheet_dialog_0".equals(tag)) {
          return new OrderBookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yay_order_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_YAYSERVICEPROVIDERSKILLBOTTOMSHEETDIALOG: {
        if ("layout/yay_service_provider_skill_bottom_sheet_dialog_0".equals(tag)) {
          return new SkillListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yay_service_provider_skill_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_YAYSERVICEPROVIDERSKILLLISTLAYOUT: {
        if ("layout/yay_service_provider_skill_list_layout_0".equals(tag)) {
          // Internal id 135, the last case. Any id up to 150 would still reach this method through
          // the block arithmetic in getDataBinder.
          return new SkillRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yay_service_provider_skill_list_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 135.
    return null;
  }

  /**
   * Returns the binding for a view inflated from one of this class's layouts, or null when the
   * layout id is not in the table. The steps run in a fixed order: translate the id, require a
   * non-null tag, then pick the creation method from the id's block of 50. For example, internal
   * id 68 gives (68 - 1) / 50 = 1, so createBindingPart2 checks for the input_box_layout tag and
   * wraps the view in an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id gives 0 here, not an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, the missing-key value, skips everything and ends in the null at the bottom. Every real
    // internal id is at least 1.
    if(internalId > 0) {
      // The tag is read only after the id is known, so views of layouts absent from the table are
      // never inspected here.
      Object tag = view.getTag();
      // A known layout whose view has no tag fails with a RuntimeException. This is separate from
      // the IllegalArgumentException the creation methods throw for a tag that is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per creation method
      switch((internalId - 1) / 50) {
        // Ids 1 to 50. With integer division, 1 gives 0 / 50 = 0 and 50 gives 49 / 50 = 0.
        case 0: {
          return createBindingPart1(bindingComponent, view, internalId, tag);
        }
        // Ids 51 to 100: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
        case 1: {
          return createBindingPart2(bindingComponent, view, internalId, tag);
        }
        // Ids 101 to 135: 101 gives 100 / 50 = 2, and 135 gives 134 / 50 = 2. There is no case 3,
        // so a larger quotient would leave the switch and return null.
        case 2: {
          return createBindingPart3(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Result for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds bindings for the six layouts whose binding classes accept several root views, passing
   * the caller's array through unchanged. Only the first view's tag is checked. A null or empty
   * array, or a layout id not in the table, returns null. For a known layout outside these six,
   * null is returned only once its first view has a tag. A missing or mismatched tag on a handled
   * layout throws, as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    // Checked before anything else, so that view[0] below never indexes an empty array or
    // dereferences a null one.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. A result of 0 means the layout is not in this
    // class's table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The first view stands for the whole array. Tags on later elements are not read here.
      Object tag = view[0].getTag();
      // Applies to every known layout, including those with no case below. A tagless first view
      // therefore throws even where the result would otherwise be null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // only layouts with a merge root are bound from several views
      switch(internalId) {
        // There is no block arithmetic here. The switch lists internal ids directly, because only
        // six layouts take this path.
        case  LAYOUT_INPUTBOXLAYOUT: {
          if ("layout/input_box_layout_0".equals(tag)) {
            return new ActionButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for input_box_layout is invalid. Received: " + tag);
        }
        // Internal id 101, which createBindingPart3 also builds from a wrapped single view.
        case  LAYOUT_MINECENTERHEADERLAYOUT: {
          if ("layout/mine_center_header_layout_0".equals(tag)) {
            return new UserProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_center_header_layout is invalid. Received: " + tag);
        }
        // Internal ids 113, 115, 116 and 117 are handled from here on. Id 114 has no case because
        // its binding takes one View.
        case  LAYOUT_TMPITEMCOMMENTLAYOUT: {
          if ("layout/tmp_item_comment_layout_0".equals(tag)) {
            return new CommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tmp_item_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TMPITEMINDEXOPERATELAYOUT: {
          if ("layout/tmp_item_index_operate_layout_0".equals(tag)) {
            return new LikeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tmp_item_index_operate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TMPITEMINDEXTITLELAYOUT: {
          if ("layout/tmp_item_index_title_layout_0".equals(tag)) {
            return new UserActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tmp_item_index_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TMPMINEBINDONACCOUNTLAYOUT: {
          if ("layout/tmp_mine_bind_on_account_layout_0".equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tmp_mine_bind_on_account_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout, or for a known layout with no multi-view case.
    return null;
  }

  /**
   * Reverses the tag convention. Given a tag string, it returns the R.layout id of the layout that
   * tag names, or 0 when the tag is null or names no layout in the map. The first call with a
   * non-null tag triggers the initialization of InnerLayoutIdLookup, which fills the map at that
   * moment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is touched, so a null tag never triggers the nested class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string, so a tag that differs in case or suffix from a key finds
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives 0 explicitly, because unboxing the null Integer from a failed get would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list of ten further mappers, each constructed anew on every call. Because the
   * ArrayList is fresh each time, a caller changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 equals the number of adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // All ten are added in alphabetical order of package name, starting with the data binding
    // library's base adapters mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.project.snqu.share.DataBinderMapperImpl());
    result.add(new com.ralrora.app.router.DataBinderMapperImpl());
    result.add(new com.ralrora.core.base.DataBinderMapperImpl());
    result.add(new com.ralrora.im.DataBinderMapperImpl());
    result.add(new com.ralrora.third.emoji.DataBinderMapperImpl());
    result.add(new com.ralrora.third.pay.DataBinderMapperImpl());
    result.add(new com.ralrora.v6.api.DataBinderMapperImpl());
    result.add(new com.ralrora.v6.style.DataBinderMapperImpl());
    result.add(new com.ralrora.yaymodule.DataBinderMapperImpl());
    // Nothing is cached, so repeated calls build new mapper objects each time.
    return result;
  }

  /**
   * Holder for the tag-to-layout map. As a separate nested class, it is initialized, and sKeys
   * filled, only when getLayoutId first reads the field, not when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the creation methods compare against, and values are R.layout
     * ids, one per internal constant. The 135 is a starting capacity, and HashMap enlarges itself
     * as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Each key must match, character for character, the literal checked in the corresponding
      // creation-method case. If the two drift apart, getLayoutId and getDataBinder disagree about
      // which tag names a layout.
      sKeys.put("layout/activity_account_security_layout_0", R.layout.activity_account_security_layout);
      sKeys.put("layout/activity_achievement_0", R.layout.activity_achievement);
      sKeys.put("layout/activity_attention_0", R.layout.activity_attention);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_edit_forward_content_0", R.layout.activity_edit_forward_content);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_invitation_friend_layout_0", R.layout.activity_invitation_friend_layout);
      sKeys.put("layout/activity_invitation_play_with_me_friend_0", R.layout.activity_invitation_play_with_me_friend);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_by_phone_layout_0", R.layout.activity_login_by_phone_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_password_layout_0", R.layout.activity_modify_password_layout);
      sKeys.put("layout/activity_officical_notice_list_0", R.layout.activity_officical_notice_list);
      sKeys.put("layout/activity_play_with_me_layout_0", R.layout.activity_play_with_me_layout);
      sKeys.put("layout/activity_publish_dynamic_0", R.layout.activity_publish_dynamic);
      sKeys.put("layout/activity_publish_videos_0", R.layout.activity_publish_videos);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_set_password_layout_0", R.layout.activity_set_password_layout);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_shoot_0", R.layout.activity_share_shoot);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_team_mate_details_0", R.layout.activity_team_mate_details);
      sKeys.put("layout/activity_top_up_0", R.layout.activity_top_up);
      sKeys.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
      sKeys.put("layout/activity_topic_theme_list_0", R.layout.activity_topic_theme_list);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_setting_layout_0", R.layout.activity_video_play_setting_layout);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/app_activity_information_detail_0", R.layout.app_activity_information_detail);
      sKeys.put("layout/bottom_game_tag_dialog_0", R.layout.bottom_game_tag_dialog);
      sKeys.put("layout/circle_item_img_layout_0", R.layout.circle_item_img_layout);
      sKeys.put("layout/circle_item_txt_layout_0", R.layout.circle_item_txt_layout);
      sKeys.put("layout/circle_item_video_layout_0", R.layout.circle_item_video_layout);
      sKeys.put("layout/comment_list_layout_0", R.layout.comment_list_layout);
      sKeys.put("layout/dialog_fragment_input_invitation_code_0", R.layout.dialog_fragment_input_invitation_code);
      sKeys.put("layout/force_offline_logout_dialog_activity_0", R.layout.force_offline_logout_dialog_activity);
      sKeys.put("layout/fragment_add_new_friends_0", R.layout.fragment_add_new_friends);
      sKeys.put("layout/fragment_choiceness_0", R.layout.fragment_choiceness);
      sKeys.put("layout/fragment_constacts_0", R.layout.fragment_constacts);
      sKeys.put("layout/fragment_informations_0", R.layout.fragment_informations);
      sKeys.put("layout/fragment_latest_feeds_0", R.layout.fragment_latest_feeds);
      sKeys.put("layout/fragment_main_index_0", R.layout.fragment_main_index);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_mine_comment_0", R.layout.fragment_message_mine_comment);
      sKeys.put("layout/fragment_military_exploits_0", R.layout.fragment_military_exploits);
      sKeys.put("layout/fragment_mine_center_0", R.layout.fragment_mine_center);
      sKeys.put("layout/fragment_mine_videos_0", R.layout.fragment_mine_videos);
      sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
      sKeys.put("layout/fragment_my_video_list_0", R.layout.fragment_my_video_list);
      sKeys.put("layout/fragment_new_friends_0", R.layout.fragment_new_friends);
      sKeys.put("layout/fragment_personal_profile_0", R.layout.fragment_personal_profile);
      sKeys.put("layout/fragment_req_add_new_friend_0", R.layout.fragment_req_add_new_friend);
      sKeys.put("layout/fragment_search_hot_0", R.layout.fragment_search_hot);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_wonderful_video_list_0", R.layout.fragment_wonderful_video_list);
      sKeys.put("layout/fragmet_conversation_list_0", R.layout.fragmet_conversation_list);
      sKeys.put("layout/fragmet_message_list_0", R.layout.fragmet_message_list);
      sKeys.put("layout/fragmnet_result_0", R.layout.fragmnet_result);
      sKeys.put("layout/infomation_item_img_layout_0", R.layout.infomation_item_img_layout);
      // The tag of input_box_layout. The View-array overload compares its first view's tag against
      // this same string.
      sKeys.put("layout/input_box_layout_0", R.layout.input_box_layout);
      sKeys.put("layout/item_achievement_label_layout_0", R.layout.item_achievement_label_layout);
      sKeys.put("layout/item_achievement_layout_0", R.layout.item_achievement_layout);
      sKeys.put("layout/item_attention_layout_0", R.layout.item_attention_layout);
      sKeys.put("layout/item_city_layout_0", R.layout.item_city_layout);
      sKeys.put("layout/item_comment_layout_0", R.layout.item_comment_layout);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_feed_layout_0", R.layout.item_feed_layout);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_imagview_0", R.layout.item_imagview);
      sKeys.put("layout/item_informations_big_img_0", R.layout.item_informations_big_img);
      sKeys.put("layout/item_informations_small_img_0", R.layout.item_informations_small_img);
      sKeys.put("layout/item_invitation_friends_0", R.layout.item_invitation_friends);
      sKeys.put("layout/item_message_comment_0", R.layout.item_message_comment);
      sKeys.put("layout/item_message_liked_0", R.layout.item_message_liked);
      sKeys.put("layout/item_message_mine_comment_0", R.layout.item_message_mine_comment);
      sKeys.put("layout/item_moment_layout_0", R.layout.item_moment_layout);
      sKeys.put("layout/item_official_notice_0", R.layout.item_official_notice);
      sKeys.put("layout/item_play_with_me_0", R.layout.item_play_with_me);
      sKeys.put("layout/item_ranking_layout_0", R.layout.item_ranking_layout);
      sKeys.put("layout/item_related_recommend_0", R.layout.item_related_recommend);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_search_hot_layout_0", R.layout.item_search_hot_layout);
      sKeys.put("layout/item_search_user_result_layout_0", R.layout.item_search_user_result_layout);
      sKeys.put("layout/item_team_achievement_layout_0", R.layout.item_team_achievement_layout);
      sKeys.put("layout/item_textview_0", R.layout.item_textview);
      sKeys.put("layout/item_top_up_normal_layout_0", R.layout.item_top_up_normal_layout);
      sKeys.put("layout/item_top_up_vip_layout_0", R.layout.item_top_up_vip_layout);
      sKeys.put("layout/military_header_item_0", R.layout.military_header_item);
      sKeys.put("layout/military_item_team_data_layout_0", R.layout.military_item_team_data_layout);
      sKeys.put("layout/military_statistics_layout_0", R.layout.military_statistics_layout);
      sKeys.put("layout/mine_center_float_bottom_0", R.layout.mine_center_float_bottom);
      // The tag of mine_center_header_layout, checked in both createBindingPart3 and the
      // View-array overload.
      sKeys.put("layout/mine_center_header_layout_0", R.layout.mine_center_header_layout);
      sKeys.put("layout/mine_friend_item_0", R.layout.mine_friend_item);
      sKeys.put("layout/mine_video_item_0", R.layout.mine_video_item);
      sKeys.put("layout/modify_user_name_dialog_layout_0", R.layout.modify_user_name_dialog_layout);
      sKeys.put("layout/my_video_child_item_0", R.layout.my_video_child_item);
      sKeys.put("layout/my_video_item_0", R.layout.my_video_item);
      sKeys.put("layout/recommend_user_header_0", R.layout.recommend_user_header);
      sKeys.put("layout/recommend_user_item_0", R.layout.recommend_user_item);
      sKeys.put("layout/sinlge_video_activity_0", R.layout.sinlge_video_activity);
      sKeys.put("layout/state_no_msg_0", R.layout.state_no_msg);
      sKeys.put("layout/tag_game_item_0", R.layout.tag_game_item);
      sKeys.put("layout/tag_item_0", R.layout.tag_item);
      sKeys.put("layout/tmp_item_comment_layout_0", R.layout.tmp_item_comment_layout);
      sKeys.put("layout/tmp_item_index_hot_layout_0", R.layout.tmp_item_index_hot_layout);
      sKeys.put("layout/tmp_item_index_operate_layout_0", R.layout.tmp_item_index_operate_layout);
      sKeys.put("layout/tmp_item_index_title_layout_0", R.layout.tmp_item_index_title_layout);
      sKeys.put("layout/tmp_mine_bind_on_account_layout_0", R.layout.tmp_mine_bind_on_account_layout);
      sKeys.put("layout/topic_list_item_0", R.layout.topic_list_item);
      sKeys.put("layout/user_profile_view_0", R.layout.user_profile_view);
      sKeys.put("layout/user_profle_gift_item_0", R.layout.user_profle_gift_item);
      sKeys.put("layout/video_item_0", R.layout.video_item);
      sKeys.put("layout/video_page_item_0", R.layout.video_page_item);
      sKeys.put("layout/view_achievement_list_layout_0", R.layout.view_achievement_list_layout);
      sKeys.put("layout/view_all_achievement_share_layout_0", R.layout.view_all_achievement_share_layout);
      sKeys.put("layout/view_popup_publish_moment_layout_0", R.layout.view_popup_publish_moment_layout);
      sKeys.put("layout/view_popup_sex_select_layout_0", R.layout.view_popup_sex_select_layout);
      sKeys.put("layout/view_single_achievement_share_layout_0", R.layout.view_single_achievement_share_layout);
      sKeys.put("layout/view_team_achievement_share_layout_0", R.layout.view_team_achievement_share_layout);
      sKeys.put("layout/vip_desc_item_0", R.layout.vip_desc_item);
      sKeys.put("layout/vip_introduce_item_layout_0", R.layout.vip_introduce_item_layout);
      sKeys.put("layout/vip_introduce_layout_0", R.layout.vip_introduce_layout);
      sKeys.put("layout/wonderful_video_list_item_0", R.layout.wonderful_video_list_item);
      sKeys.put("layout/yay_order_bottom_sheet_dialog_0", R.layout.yay_order_bottom_sheet_dialog);
      sKeys.put("layout/yay_service_provider_skill_bottom_sheet_dialog_0", R.layout.yay_service_provider_skill_bottom_sheet_dialog);
      // Last entry. After this block, nothing in this class writes to the map again.
      sKeys.put("layout/yay_service_provider_skill_list_layout_0", R.layout.yay_service_provider_skill_list_layout);
    }
  }
}
