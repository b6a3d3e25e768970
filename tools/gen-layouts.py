#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml: every layout of ../shared/gaps/layouts.tsv, checked against the code.

The TSV lists each layout view by view (class, id or binding tag, field). The binding classes in
src/main/java are the authority: ids of their id tables and their binding_N slots that the TSV lacks are
added (class from the constructor's cast), and where the TSV gives only View/ViewGroup or the same simple
name in another package, the cast's class is used. Layouts are plain: views stacked top to bottom
(vertical LinearLayouts, ConstraintLayout chains, RelativeLayout layout_below), containers that need
one content child (scroll and refresh layouts) get a LinearLayout wrapper; no decoration beyond what
shows a view (a divider colour, a placeholder image on icon buttons, a word on a button with none).
Nesting that the code relies on or that a screen needs is written out in SPEC below; layouts that are not
in the TSV but that other areas asked for (../brief/res-needs-*.txt) are in EXTRA_PLAIN. Also writes
res/values/strings_layouts.xml (the words it puts on buttons and fixed labels).
Usage: python3 tools/gen-layouts.py [--check]   (--check: only report code/TSV differences)"""
import os, re, sys, glob, collections
from xml.sax.saxutils import escape

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
TSV = '../shared/gaps/layouts.tsv'
OUT = 'src/main/res/layout'
JAVA = ['src/main/java', 'stubs/java']

# ---------------------------------------------------------------- view classes
SIMPLE = {'AppCompatTextView': 'android.support.v7.widget.AppCompatTextView',
          'AppCompatImageView': 'android.support.v7.widget.AppCompatImageView',
          'AppCompatEditText': 'android.support.v7.widget.AppCompatEditText',
          'ViewGroup': 'FrameLayout', '(root: any ViewGroup)': 'FrameLayout',
          'MediaListView (class missing)': 'com.ralrora.v6.component.media.MediaListView'}
SHORT = lambda c: c.rsplit('.', 1)[-1]
FRAMEWORK = {'View', 'TextView', 'ImageView', 'EditText', 'Button', 'LinearLayout', 'FrameLayout', 'RelativeLayout',
             'ProgressBar', 'SeekBar', 'CheckBox', 'RadioButton', 'WebView', 'VideoView', 'ScrollView', 'GridView'}
CONSTRAINT = {'ConstraintLayout', 'UnderlineConstraintLayout'}
RELATIVE = {'RelativeLayout', 'UnderlineRelativeLayout'}
LINEAR = {'LinearLayout', 'LinearLayoutCompat', 'UnderlineLinearLayout', 'EditProfileLinearLayoutCompat',
          'AppBarLayout'}
FRAME = {'FrameLayout', 'CardView', 'RoundRectView', 'CollapsingToolbarLayout', 'ExpansionHeader', 'RoundedLayout'}
SINGLE = {'NestedScrollView', 'ScrollView', 'ExpansionLayout', 'SmoothRefreshLayout', 'SpringView'}
TEXTS = {'TextView', 'AppCompatTextView', 'SpannableTextView', 'UnderlinedTextView', 'ScalabilityTextView',
         'LikeButton', 'EmojiTextView', 'ExpandTextView', 'ExpandEmojiTextView', 'SexAgeTextView',
         'LevelTextView', 'OrderOperateTextView', 'AppCompatButton', 'Button', 'CheckBox', 'RadioButton'}
EDITS = {'EditText', 'AppCompatEditText', 'ContainsEmojiEditText', 'PasswordEditText'}
IMAGES = {'ImageView', 'AppCompatImageView', 'CircleImageView', 'RoundImageView'}
LISTS = {'RecyclerView', 'HeaderAndFooterRecyclerView', 'FeedsListView', 'GiftListViewComponent',
         'ConversationListView', 'FriendRecyclerView', 'CommentListView', 'VideoListView', 'VideoListPageView',
         'MilitaryContentComponent', 'MediaListView', 'ViewPager', 'NotScrollViewPager', 'WebView', 'MyGridView'}
BIG = LISTS | SINGLE | {'FrameLayout'}
TABS = {'CommonTabLayout', 'SlidingTabLayout', 'TabLayout'}
FIXED_H = {'JzvdStd': '200dp', 'VideoPalyController': '220dp', 'VideoItemPlayController': '220dp',
           'VideoView': '200dp', 'WheelView': 'wrap_content', 'RadarView': '200dp', 'EmojiGridView': '200dp',
           'YAYBannerView': '150dp', 'NineImageView': 'wrap_content', 'Toolbar': '56dp'}
BIG_IMAGE = re.compile(r'cover|_bg|^bg|picture|banner|thumb|image_view|gallery|qr_code|img_grid|^img$|'
                       r'single_img|content_img|img_related|moment_cover|skill_product_cover|video_player_cover|'
                       r'img_information|user_picture|top_bg|img_header_bg|vip_bg')
ICON_BUTTON = re.compile(r'back|close|share|more|btn|setting|emoji|img_at|subject|delete|cancel|filter|next|'
                         r'volume|logo|clear|icon|arrow|crown|play|free|tag|flag|code|rank_change|'
                         r'select_radio|payment_|designation|honor|grade|line$|line22')
# ---------------------------------------------------------------- layouts by hand: nesting and shape
# nest: parent key -> ordered child keys (key = id, binding_N, 'root', or a wrapper '_ll*' (vertical
#       LinearLayoutCompat) / '_cl*' (ConstraintLayout)); keys not named stay under the root in TSV order.
# h: horizontal LinearLayouts; overlay: views kept on top of a frame/coordinator (layout_gravity);
# height: root height when not a full screen; groups: Group -> views it hides.
# views the code toggles with setSelected: the selected state shows in colour
SELECTABLE = {'android:background': '@drawable/selector_tag', 'android:textColor': '@color/selector_tag_text'}
SPEC = {
 'activity_attention': {'nest': {'refresh_layout': ['recycler_view']}},
 'activity_collection': {'nest': {'refresh_layout': ['recycler_view']}},
 'activity_gift_list': {'nest': {'refresh_layout': ['recycler_view']}},
 'activity_officical_notice_list': {'nest': {'refresh': ['rc_notice_list']}},
 'activity_edit_forward_content': {'nest': {'header': ['dynamic_close', 'publish_title', 'dynamic_publish']},
                                   'h': {'header'}},
 'activity_publish_dynamic': {'nest': {'header': ['dynamic_close', 'publish_title', 'dynamic_publish']},
                              'groups': {'tag_group': ['tx_tag_title', 'evaluate_cream_flow_layout']}},
 'activity_edit_profile': {'attrs': {k: {'android:clickable': 'true', 'android:minHeight': '48dp',
                                          'android:background': '?attr/selectableItemBackground'}
                                      for k in ('user_sex_layout', 'user_location_layout', 'user_avatar_layout')},
                           'nest': {
     'toolbar': ['user_save'],
     'edit_profile_layout': ['hide_text', 'user_avatar_layout', 'user_nick_layout', 'user_sex_layout',
                             'user_location_layout', 'tx_account_security', 'user_sign_title', 'user_sign'],
     'user_avatar_layout': ['user_avatar', 'user_avatar_next'], 'user_nick_layout': ['user_nick'],
     'user_sex_layout': ['user_sex', 'user_sex_next'], 'user_location_layout': ['user_location', 'user_location_next']}},
 'activity_feed_back': {'nest': {'toolbar': ['feed_back_send'],
                                 'version_layout': ['img_app_log', 'tx_app_version', 'qq_number1', 'copy1',
                                                    'qq_number2', 'copy2']}},
 'activity_setting': {'nest': {'version_layout': ['img_app_log', 'tx_app_version']}},
 'activity_team_mate_details': {'nest': {'toolbar': ['img_share_btn'],
                                         'lt_data_layout': ['tx_rank', 'tx_kills', 'tx_damage', 'tx_distance', 'tx_time']},
                                'h': {'lt_data_layout'}},
 'activity_main': {'nest': {'root': ['_ll1', 'main_iv_logo'], '_ll1': ['vp_content', 'main_ll_bottom'],
                            'main_ll_bottom': ['main_mbv_view1', 'main_mbv_view2', 'main_mbv_view3',
                                               'main_mbv_view4', 'main_mbv_view5']},
                   'h': {'main_ll_bottom'}, 'overlay': {'main_iv_logo': 'bottom|center_horizontal'},
                   'attrs': {'main_iv_logo': {'android:layout_marginBottom': '48dp'}}},
 'activity_search': {'nest': {'search_input_layout': ['search_et', 'clear_btn', 'cancel_btn']}},
 'fragment_add_new_friends': {'nest': {'search_input_layout': ['search_et', 'clear_btn', 'cancel_btn'],
                                       'bar': ['txt_random_users', 'btn_add_all']}},
 'app_activity_information_detail': {'nest': {
     'root': ['toolbar', 'refresh_layout', 'input_box'], 'toolbar': ['img_share_btn'],
     'refresh_layout': ['scroll'], 'scroll': ['info_layout'],
     'info_layout': ['web_content', 'view_recommend', 'title_layout', 'comment_list_view'],
     'view_recommend': ['recycler_view_recommend'], 'title_layout': ['label', 'label_comment_num']}},
 'activity_topic_theme_list': {'nest': {
     'root': ['_ll1'], '_ll1': ['app_bar_layout', 'circle_list', 'btn_join_topic'],
     'app_bar_layout': ['index_collapsing_toolbar', 'top_header', 'cream_head_layout'],
     'index_collapsing_toolbar': ['bg_cover'],
     'top_header': ['img_cover', 'tx_topic_title', 'tx_topic_info', 'follow_topic_theme'],
     'cream_head_layout': ['cream_more']}},
 'activity_user_profile': {'nest': {
     'root': ['appbar', '_ll2', 'float_bottom_include'], 'appbar': ['collapsing_layout', 'divider_line', 'tabs'],
     'collapsing_layout': ['_ll1'], '_ll1': ['head', 'images_layout', 'toolbar'], 'images_layout': ['user_gallery'],
     'toolbar': ['img_hide_header'], '_ll2': ['view_pager_content']},
     'overlay': {'float_bottom_include': 'bottom'}},
 'activity_video_list': {'nest': {'appbar': ['toolbar']}},
 'fragmet_conversation_list': {'nest': {'binding_1': ['presenter', '_ll1'], '_ll1': ['office_msg', 'rcy_message_list'],
                                        'office_msg': ['avatar', 'name']}},
 'fragmet_message_list': {'nest': {'refreshLayout': ['rcy_message_list']}},
 'fragment_message_mine_comment': {'nest': {'refresh_layout': ['comment_list']}},
 'fragment_mine_videos': {'nest': {'refresh_layout': ['recycler_view']}},
 'fragment_latest_feeds': {'nest': {'refresh_layout': ['feeds_list']}},
 'fragment_my_video_list': {'nest': {'refresh_layout': ['video_list']}},
 'fragment_wonderful_video_list': {'nest': {'refresh_layout': ['recycler_view']}},
 'fragment_personal_profile': {'groups': {'gift_group': ['gift_label', 'more_icon', 'gift_list']}},
 'item_achievement_layout': {'nest': {
     'root': ['expansion_header', 'container'], 'expansion_header': ['expansion_header_layout'],
     'expansion_header_layout': ['achievement_date', 'achievement_date_time', 'achievement_ranking_layout',
                                 'achievement_ranking_title', 'achievement_rank_icon', 'achievement_type',
                                 'achievement_kill', 'appCompatTextView', 'achievement_grade', 'achievement_next',
                                 'achievement_tag'],
     'achievement_ranking_layout': ['achievement_ranking', 'achievement_ranking_total'],
     'container': ['_cl1'],
     '_cl1': ['bg', 'achievement_label_head', 'achievement_rank_change', 'achievement_rank_change_icon',
              'achievement_to_moment', 'label_recycler_view', 'tx_teammate', 'tx_share', 'share_and_teammate_group']},
     'h': {'achievement_ranking_layout'}, 'groups': {'share_and_teammate_group': ['tx_teammate', 'tx_share']}},
 'item_conversation': {'nest': {'content': ['avatar', 'name', 'last_message', 'message_time', 'unread_num',
                                            'tx_msg_from']}},
 'item_friend': {'nest': {'content': ['img_head', 'tx_nick_name', 'txt_fans_number', 'btn_agree']}},
 'item_feed_layout': {'nest': {'root': ['item_top', 'self_content', 'content', 'hot_layout', 'item_bottom']}},
 'item_top_up_vip_layout': {'nest': {'vip_container': ['top_up_vip_title', 'top_up_vip_now_price',
                                                       'top_up_vip_old_price', 'top_up_vip_promotion']}},
 'item_search_hot_layout': {'h': {'root'}},
 'military_header_item': {'nest': {'layout_radar_view': ['achievement_radar_view'], 'tx_history_layout': ['tx_history']},
                          'groups': {'hide_rank_list_group': ['tx_recently_game_number', 'rcy_friend_rank_list',
                                                              'tx_recently_game_more']}},
 'mine_center_float_bottom': {'h': {'root'}},
 'module_yay_activity_cream_detail': {'nest': {
     'root': ['_ll1'], '_ll1': ['cream_head_layout', 'refresh_layout', 'cream_book_order'],
     'cream_head_layout': ['cream_back', 'cream_more', 'cream_code'], 'cream_book_order': ['cream_chat'],
     'refresh_layout': ['nested_scroll_view'], 'nested_scroll_view': ['_cl1'],
     '_cl1': ['cream_video_player', 'header_layout', 'skill_name', 'skill_name_bottom_line', 'cream_avatar',
              'cream_name', 'cream_sex_age', 'cream_level', 'cream_vip', 'cream_order_count', 'cream_old_price',
              'cream_now_price', 'cream_skill', 'cream_voice', 'cream_description', 'tip_1', 'tip_2', 'tip_3',
              'divider_line_1', 'cream_account_title', 'cream_account_more', 'cream_achievement_grade_layout',
              'cream_achievement_layout', 'divider_line_2', 'cream_achievement_group', 'cream_more_skill_title',
              'more_skill_recycler', 'divider_line_3', 'cream_more_skill_group', 'cream_comment_title',
              'cream_comment_count', 'cream_evaluate_rating', 'divider_line_4', 'cream_comment_tag_layout',
              'recycler_view'],
     'cream_achievement_grade_layout': ['cream_play_total', 'cream_rating_rank', 'cream_win_count', 'cream_rating_number'],
     'cream_achievement_layout': ['play_time_count', 'play_top_ten_count', 'play_k_d_value', 'play_most_kill_count']},
     'h': {'cream_head_layout', 'cream_book_order', 'cream_achievement_grade_layout', 'cream_achievement_layout'},
     'groups': {'cream_achievement_group': ['cream_account_title', 'cream_account_more', 'cream_achievement_grade_layout',
                                           'cream_achievement_layout', 'divider_line_2'],
                'cream_more_skill_group': ['cream_more_skill_title', 'more_skill_recycler', 'divider_line_3']}},
 'module_yay_activity_order_detail': {'nest': {'order_head_layout': ['order_user_avatar', 'order_user_name',
                                                                     'order_user_sex_and_age', 'order_user_vip']},
                                      'groups': {'order_desc_group': ['order_desc_title', 'order_desc']}},
 'module_yay_activity_order_evaluate': {'attrs': {'evaluate_cream_type': SELECTABLE},'nest': {'evaluate_cream_layout': ['evaluate_cream_name', 'evaluate_cream_sex_and_age',
                                                                          'evaluate_cream_level', 'evaluate_cream_vip']},
                                        'h': {'evaluate_cream_layout'}},
 'module_yay_activity_pay_order': {'nest': {'payment_v_layout': ['payment_v', 'payment_v_amount', 'payment_v_icon'],
                                            'payment_wx_layout': ['payment_wx', 'payment_wx_icon'],
                                            'payment_ali_pay_layout': ['payment_ali_pay', 'payment_ali_pay_icon']}},
 'popup_pay_order_layout': {'nest': {'payment_v_layout': ['payment_v', 'payment_v_icon'],
                                     'payment_wx_layout': ['payment_wx', 'payment_wx_icon'],
                                     'payment_ali_pay_layout': ['payment_ali_pay', 'payment_ali_pay_icon']}},
 'yay_pay_order_bottom_sheet_dialog': {'nest': {'payment_ali_pay_layout': ['payment_ali_pay'],
                                                'payment_wx_layout': ['payment_wx']}},
 'module_yay_activity_system_message': {'nest': {'refreshLayout': ['rc_list_view']}},
 'module_yay_order_center_msg_list': {'nest': {'refreshLayout': ['rc_list_view']}},
 'module_yay_fragment_play_index': {'root_id': 'refresh_layout',
     'attrs': {'play_recommend_user': SELECTABLE, 'play_new_user': SELECTABLE}, 'nest': {
     'root': ['_ll1'], '_ll1': ['appbar_layout', 'recycler_view'],
     'appbar_layout': ['play_banner', 'play_ranking', 'play_recruit', 'divider_line', '_ll2'],
     '_ll2': ['play_recommend_user', 'play_new_user']}, 'h': {'_ll2'}},
 'module_yay_fragment_play_other': {'root_id': 'refresh_layout',
     'attrs': {'play_recommend_user': SELECTABLE, 'play_new_user': SELECTABLE}, 'nest': {'root': ['_ll1'], '_ll1': ['_ll2', 'divider_line', 'recycler_view'],
                                             '_ll2': ['play_recommend_user', 'play_new_user']}, 'h': {'_ll2'}},
 'module_yay_fragment_play_rank': {'nest': {'binding_1': ['rank_top_layout', 'recycler_view']}},
 'module_yay_item_play_rank_top_layout': {'nest': {
     'rank_three_layout': ['rank_three_user_avatar', 'rank_three_user_tag', 'rank_three_user_name', 'rank_three_attention'],
     'rank_one_layout': ['rank_one_crown', 'rank_one_user_avatar', 'rank_one_user_tag', 'rank_one_user_name', 'rank_one_attention'],
     'rank_two_layout': ['rank_two_user_avatar', 'rank_two_user_tag', 'rank_two_user_name', 'rank_two_attention']}},
 'module_yay_view_share_layout': {'nest': {'user_layout': ['user_name', 'user_sex_and_age', 'user_price', 'user_tag']}},
 'user_profile_view': {'groups': {'wallet_group': ['tx_wallet', 'tx_top_up', 'line2']}},
 'user_profle_gift_item': {'nest': {'layout': ['img', 'number']}},
 'video_item': {'nest': {'root': ['item', 'shade_view'],
                         'item': ['item_top', 'video_player_view', 'tx_content', 'index_item_share',
                                  'index_item_comment_count', 'index_item_like']}, 'nowrap': True},
 'view_popup_publish_moment_layout': {'nest': {'publish_container': ['publish_title', 'video_player_view', 'publish_tip',
                                                                     'publish_share', 'publish_free']}},
 'view_all_achievement_share_layout': {'nest': {'data': ['all_achievement_rating_text', 'all_achievement_wins_text',
                                                         'all_achievement_top_ten_text', 'all_achievement_kd_text',
                                                         'all_achievement_play_total_text'],
                                                'bottom': ['guideline2', 'all_achievement_qr_code']}},
 'view_single_achievement_share_layout': {'nest': {'single_data_layout': [
     'single_rank', 'single_rank_divider', 'single_kill', 'single_damage', 'single_damage_divider', 'single_rating_change',
     'single_rating_change_divider', 'single_treat', 'single_head_shot', 'single_head_shot_divider', 'single_live_time',
     'single_live_time_divider', 'single_move_distance']}},
 'view_team_achievement_share_layout': {'nest': {'team_data_layout': ['team_rank', 'single_rank_divider', 'team_kill']}},
 'yay_order_bottom_sheet_dialog': {'nest': {'binding_1': [
     'cream_more_skill', 'order_start_time', '_ll1', 'order_payment', 'divider_line_3', 'order_require',
     'order_require_count', 'sure_book_order'], '_ll1': ['order_book_sub', 'order_book_count', 'order_book_add']},
     'h': {'_ll1'}},
 'module_yay_activity_book_order': {'nest': {'_ll1': ['order_book_sub', 'order_book_count', 'order_book_add']},
                                    'h': {'_ll1'}, 'after': {'_ll1': 'divider_line_2'}},
 'dialog_fragment_comment_layout': {'nest': {'root': ['input_edit', 'send', 'function_group', '_ll1', 'emoticonPanel'],
                                             '_ll1': ['img_emoji', 'img_subject', 'img_at', 'check_transpond_content']},
                                    'h': {'_ll1'}, 'groups': {'function_group': ['_ll1']},
                                    'root': 'android.support.constraint.ConstraintLayout'},
 'dialog_add_friends_fragment': {'root': 'LinearLayout'},
 'tag_item': {'attrs': {'layout/tag_item_0': SELECTABLE}},
 'state_no_msg': {'label': {'send': 'Add friends'}},
 'view_popup_sex_select_layout': {'attrs': {'layout/view_popup_sex_select_layout_0': {'android:background': '#FFFFFFFF'}}},
 'popup_pay_order_layout': {
     'nest': {'payment_v_layout': ['payment_v', 'payment_v_icon'], 'payment_wx_layout': ['payment_wx', 'payment_wx_icon'],
              'payment_ali_pay_layout': ['payment_ali_pay', 'payment_ali_pay_icon']},
     'rows': {'payment_v_layout': ('payment_v', 'V-coin', 'payment_v_icon'),
              'payment_wx_layout': ('payment_wx', 'WeChat Pay', 'payment_wx_icon'),
              'payment_ali_pay_layout': ('payment_ali_pay', 'Alipay', 'payment_ali_pay_icon')},
     'attrs': {'payment_total': {'android:padding': '16dp'},
               'payment_v': {'android:src': '@drawable/ic_pay_v'}, 'payment_wx': {'android:src': '@drawable/ic_pay_wx'},
               'payment_ali_pay': {'android:src': '@drawable/ic_pay_ali'}}},
 'view_order_status_layout': {'nest': {'root': ['order_status_img', '_ll1'],
                                       '_ll1': ['order_status_sure', 'order_status_service', 'order_status_doing',
                                                'order_status_finish']},
                              'h': {'_ll1'}, 'attrs': {'order_status_img': {'android:src': '@drawable/level_order_status',
                                                                           'android:layout_width': 'match_parent'}}},
 # ids the click handlers switch on, on views the merge bindings reach by tag (res-needs-content)
 'tmp_item_index_operate_layout': {'ids': {'binding_3': 'index_item_like', 'layout/tmp_item_index_operate_layout_0':
                                           'index_item_comment_count', 'binding_2': 'index_item_look',
                                           'binding_1': 'index_item_share'}},
 'tmp_item_index_title_layout': {'ids': {'layout/tmp_item_index_title_layout_0': 'img_head', 'binding_3': 'like_btn',
                                         'binding_2': 'ext_view'}},
 'tmp_item_comment_layout': {'ids': {'binding_3': 'content', 'binding_2': 'like_btn'}},
 'fragment_main_index': {'root_class': 'LinearLayout', 'attrs': {
     'search_text': {'android:layout_height': '36dp', 'android:layout_margin': '10dp', 'android:text': '@string/label_search',
                     'android:gravity': 'center_vertical', 'android:paddingLeft': '12dp',
                     'android:textColor': '@color/text_secondary', 'android:background': '@drawable/bg_search'},
     'banner_pager': {'android:layout_height': '150dp', 'android:layout_weight': '0', 'android:visibility': 'gone'},
     'tab_layout': {'android:layout_height': '44dp'}}},
 'module_yay_item_order_operate': {'attrs': {'item_order_operate_content': SELECTABLE}},
 'module_yay_activity_coupons_layout': {'attrs': {'no_use_coupon': SELECTABLE}},
 'activity_video_play_setting_layout': {'attrs': {k: {'app:nv_end_icon': '@drawable/selector_check'} for k in
                                                  ('item_wifi_4g_setting', 'item_wifi_setting', 'item_wifi_close')}},
 'video_list_bottom_sheet_dialog': {'nest': {'root': ['_ll1', 'MediaListView'], '_ll1': ['cancel', 'close']},
                                    'h': {'_ll1'}, 'root': 'LinearLayout', 'height': '480dp'},
 'media_grid_content_layout': {'root': 'FrameLayout', 'nowrap': True,
                               'overlay': {'shadow': '', 'duration': 'bottom|end'}},
 'item_media_picker_layout': {'root': 'FrameLayout', 'nowrap': True,
                              'overlay': {'media_delete': 'top|end', 'media_length': 'bottom|end'}},
 'item_media_add_picker_layout': {'root': 'FrameLayout'},
 'view_banner': {'root': None, 'height': 'match_parent'},
 'comment_list_layout': {'nest': {'title_layout': ['label', 'label_comment_num', 'close', 'profile_img']},
                         'height': '480dp'},
 'vip_introduce_layout': {'height': '480dp'},
 'yay_service_provider_skill_bottom_sheet_dialog': {'height': '400dp'},
}
for _im in ('txt', 'img', 'voice'):
    for _who in ('receiver', 'sender'):
        _row = ['contentText'] if _im == 'txt' else ['img'] + (['time'] if _im == 'voice' else [])
        SPEC['im_%s_%s_msg_layout' % (_who, _im)] = {
            'root': 'LinearLayout', 'h': {'_ll1'},
            'attrs': {'img': {'android:layout_width': '48dp', 'android:layout_height': '48dp', 'android:layout_weight': '0',
                              'android:src': '@drawable/voice_anim_' + _who}} if _im == 'voice' else {},
            'nest': {'root': ['time_section_layout', '_ll1'],
                     '_ll1': (['header'] + _row) if _who == 'receiver' else (_row + ['header'])}}
# views whose TSV class is only the field's declared type (View) or a plain findViewById: a real class
CLASS = {('video_list_bottom_sheet_dialog', 'cancel'): 'android.support.v7.widget.AppCompatTextView',
         ('video_list_bottom_sheet_dialog', 'close'): 'android.support.v7.widget.AppCompatImageView',
         ('dialog_add_friends_fragment', 'btn_add_all_bottom'): 'android.support.v7.widget.AppCompatButton',
         ('dialog_fragment_comment_layout', 'img_subject'): 'android.support.v7.widget.AppCompatImageView',
         ('dialog_fragment_comment_layout', 'img_at'): 'android.support.v7.widget.AppCompatImageView',
         ('dialog_fragment_comment_layout', 'img_emoji'): 'android.support.v7.widget.AppCompatImageView',
         ('fragment_constacts', 'header_view'): 'android.support.v7.widget.AppCompatTextView',
         # MyVideoListFragment hands it to LoadMoreBinder.bind(SmoothRefreshLayout, HeaderAndFooterRecyclerView)
         ('fragment_my_video_list', 'video_list'): 'com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView'}
# roots that wrap their content (items, dialogs); every other layout fills its parent
WRAP_ROOT = re.compile(r'^(item_|tmp_|tag_|circle_item|infomation_item|im_|mine_friend_item|mine_video_item|'
                       r'my_video|recommend_user|topic_list_item|user_profle_gift_item|vip_desc_item|'
                       r'wonderful_video_list_item|module_yay_item|yay_order_center_msg_item|state_no_msg|'
                       r'dialog_|bottom_game_tag_dialog|force_offline|modify_user_name|share_module|popup_|'
                       r'view_popup|view_order_status|view_banner|view_.*share_layout|module_yay_view_share|'
                       r'yay_order_bottom_sheet|yay_pay_order_bottom_sheet|input_box|mine_center_header|'
                       r'mine_center_float_bottom|military_header_item|military_item|list_foot_loading|'
                       r'media_grid|view_main_bottom|item_normal_layout|vip_introduce_item|'
                       r'.*state_no_data|state_|v6style_state|skil_state)')
# state layouts: an icon and a line of text (string resource named after the layout)
STATE = ['common_state_no_data', 'feed_state_no_data', 'message_state_no_data', 'order_list_state_no_data',
         'skil_state_no_data', 'state_loading', 'state_net_work', 'state_user_not_exist_work',
         'state_videos_no_data', 'v6style_state_feed_item_loading']


class V:
    def __init__(self, cls, vid=None, tag=None, include=None):
        self.cls, self.id, self.tag, self.include = cls, vid, tag, include
        self.children, self.attrs, self.parent = [], {}, None

    @property
    def short(self):
        return SHORT(self.cls)

    @property
    def key(self):
        return self.id or self.tag

    @property
    def skey(self):  # key in SPEC: id, binding tag or wrapper name
        return getattr(self, 'wname', None) or self.key


def fqcn(c):
    c = SIMPLE.get(c, c)
    return c


# views the TSV lacks (databinding.md 4.2: UserProfileActivity sets the LayoutParams of imagesLayout)
EXTRA_ROWS = {'activity_user_profile': [('android.support.v7.widget.LinearLayoutCompat', '@+id/images_layout',
                                         'imagesLayout')],
              # HomeFragment's own views (res-needs-content): the binding reads only the root
              'fragment_main_index': [('TextView', '@+id/search_text', 'findViewById:HomeFragment'),
                                      ('android.support.v4.view.ViewPager', '@+id/banner_pager', 'findViewById:HomeFragment'),
                                      ('com.flyco.tablayout.CommonTabLayout', '@+id/tab_layout', 'findViewById:HomeFragment'),
                                      ('android.support.v4.view.ViewPager', '@+id/view_pager', 'findViewById:HomeFragment')]}


def read_tsv():
    lays = collections.OrderedDict()
    for line in open(TSV, encoding='utf-8').read().splitlines()[1:]:
        name, binding, cls, idtag, field = line.split('\t')
        lays.setdefault(name, {'binding': binding, 'rows': []})['rows'].append((cls, idtag, field))
    for name, rows in EXTRA_ROWS.items():
        lays[name]['rows'].extend(rows)
    return lays


def java_sources():
    for root in JAVA:
        for f in glob.glob(root + '/**/*.java', recursive=True):
            yield f


def code_tables():
    """layout -> (impl class file, ids {id: slot}, casts {slot: class}, slot count, includes {slot: layout})"""
    src = {}
    for f in java_sources():
        src.setdefault(os.path.basename(f)[:-5], []).append(f)
    out = {}
    for f in glob.glob('src/main/java/**/DataBinderMapperImpl.java', recursive=True):
        text = open(f, encoding='utf-8').read()
        pkg = re.search(r'package ([\w.]+);', text).group(1)
        for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{(?:\s*//[^\n]*)*\s*return new (\w+)\(', text):
            lay, cls = m.groups()
            if lay in out:
                continue
            files = [p for p in src.get(cls, []) if '/databinding/' in p]
            want = '/' + pkg.replace('.', '/') + '/databinding/'
            files = [p for p in files if want in p] or files
            if not files:
                out[lay] = (cls, None, {}, {}, 0, {})
                continue
            t = open(files[0], encoding='utf-8').read()
            ids = {a: int(b) for a, b in re.findall(r'\.put\(\s*(?:[\w.]*R)\.id\.(\w+)\s*,\s*(\d+)\s*\)', t)}
            casts = {int(b): a for a, b in re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', t)}
            n = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', t)
            incs = {}
            for im in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', t):
                for l, s in zip(re.findall(r'"(\w+)"', im.group(2)), re.findall(r'\d+', im.group(3))):
                    incs[int(s)] = (l, int(im.group(1)))
            out[lay] = (cls, files[0], ids, casts, int(n.group(1)) if n else 0, incs)
    return out


def build(name, info, code):
    spec = SPEC.get(name, {})
    rows = info['rows']
    merge = any(r[1].startswith('<merge>') for r in rows)
    views, root, includes = collections.OrderedDict(), None, {}
    for cls, idtag, field in rows:
        cls_in = cls
        m = re.match(r'include:@layout/(\w+) in (\w+); android:id=@\+id/(\w+)', idtag)
        if m:
            v = V('include', m.group(3), include=m.group(1))
            includes[m.group(3)] = m.group(2)
            views[v.key] = v
            continue
        cls = CLASS.get((name, re.sub(r'.*@\+id/', '', idtag)), fqcn(cls))
        if cls == 'View' and field.startswith('findViewById'):
            cls = 'android.support.v7.widget.AppCompatImageView'
        tag = vid = None
        if idtag.startswith('layout/') or idtag.startswith('<merge>'):
            tag = 'layout/%s_0' % name
        elif idtag == '(root)':
            pass
        else:
            for part in idtag.split(';'):
                if part.startswith('binding_'):
                    tag = part
                elif part.startswith('@+id/'):
                    vid = part[5:]
        v = V(cls, vid, tag)
        v.loose = cls_in in ('(root: any ViewGroup)', 'View', 'ViewGroup')
        if (tag and tag.startswith('layout/')) or idtag == '(root)':
            root = v
            if idtag == '(root)':
                root.key_root = True
        else:
            views[v.key] = v
    # the code's binding table wins: ids and binding_N slots the TSV lacks
    if name in code and code[name][1]:
        cls_, f, ids, casts, count, incs = code[name]
        have = {v.id for v in views.values()} | {v.tag for v in views.values()}
        for vid, slot in sorted(ids.items(), key=lambda x: x[1]):
            if vid not in have and slot not in incs:
                c = casts.get(slot, 'View')
                if c.endswith('Binding') or 'databinding' in c:
                    continue
                c = fqcn(imported(f, c))
                if '.' not in c and c not in FRAMEWORK:
                    print('  %s: cannot resolve class %s of @id/%s' % (name, c, vid))
                views[vid] = V(c, vid)
                print('  %s: added @id/%s (%s) from %s' % (name, vid, c, os.path.basename(f)))
        # same simple name in another package: the class the binding casts to wins
        slots = dict(ids)
        slots.update({'binding_%d' % n: n for n in range(1, count)})
        for v in list(views.values()) + [root] if root else list(views.values()):
            slot = 0 if v is root else slots.get(v.id, slots.get(v.tag))
            c = casts.get(slot)
            if c:
                c = imported(f, c)
                loose = getattr(v, 'loose', False) and SHORT(c) not in ('View', 'ViewGroup')
                if SHORT(c) in ('View', 'ViewGroup') or is_sub(v.cls, c):
                    continue  # the layout's class is the cast's class or a subclass of it
                if '.' not in c and c not in FRAMEWORK:
                    print('  %s: cannot resolve class %s of %s' % (name, c, v.key))
                    continue
                if c != v.cls:
                    print('  %s: %s is %s in %s' % (name, v.key or 'root', c, os.path.basename(f)))
                    v.cls = c
        for slot in range(1, count):
            if slot not in ids.values() and slot not in incs and 'binding_%d' % slot not in have:
                c = casts.get(slot, 'View')
                views['binding_%d' % slot] = V(fqcn(imported(f, c)), tag='binding_%d' % slot)
                print('  %s: added binding_%d (%s)' % (name, slot, c))
    for v in list(views.values()) + ([root] if root else []):
        if v.tag in spec.get('ids', {}) and not v.id:
            v.id = spec['ids'][v.tag]
    if root is None:
        rc = spec.get('root', 'FrameLayout')
        if rc is None:  # the only view is the root
            root = views.popitem(last=False)[1]
        else:
            root = V(rc)
    root.merge = merge
    if spec.get('root_class'):
        root.cls = spec['root_class']
    if spec.get('root_id'):
        root.id = spec['root_id']
    nest = spec.get('nest', {})
    wrappers = {}
    for k in nest:
        if k.startswith('_'):
            wrappers[k] = V('android.support.constraint.ConstraintLayout' if k.startswith('_cl')
                            else 'android.support.v7.widget.LinearLayoutCompat')
            wrappers[k].wname = k
    allv = dict(views)
    allv.update({v.tag: v for v in views.values() if v.tag})
    allv.update(wrappers)
    allv['root'] = root
    placed = set()
    for parent, kids in nest.items():
        if parent not in allv:
            raise SystemExit('%s: unknown key %s' % (name, parent))
        for k in kids:
            if k not in allv:
                raise SystemExit('%s: unknown key %s' % (name, k))
            allv[parent].children.append(allv[k])
            allv[k].parent = allv[parent]
            placed.add(allv[k].skey)
    for k, v in views.items():
        if k in placed or v.skey in placed:
            continue
        p = root
        if v.include and includes.get(k, 'root') != 'root':
            p = allv[includes[k]]
        p.children.append(v)
        v.parent = p
    for k, w in wrappers.items():
        if k not in placed:
            root.children.append(w)
            w.parent = root
    for k, anchor in spec.get('after', {}).items():  # move a wrapper right after a sibling
        w = allv[k]
        sib = w.parent.children
        sib.remove(w)
        sib.insert(sib.index(allv[anchor]) + 1, w)
    return root


FRAMEWORK_SUPER = {'AppCompatTextView': 'TextView', 'AppCompatImageView': 'ImageView', 'AppCompatEditText': 'EditText',
                   'AppCompatButton': 'Button', 'Button': 'TextView', 'EditText': 'TextView', 'CheckBox': 'Button',
                   'RadioButton': 'Button', 'TextInputEditText': 'AppCompatEditText', 'NestedScrollView': 'FrameLayout',
                   'LinearLayout': 'ViewGroup', 'FrameLayout': 'ViewGroup', 'RelativeLayout': 'ViewGroup',
                   'ConstraintLayout': 'ViewGroup', 'RecyclerView': 'ViewGroup', 'ViewPager': 'ViewGroup',
                   'CoordinatorLayout': 'ViewGroup', 'LinearLayoutCompat': 'ViewGroup', 'AppBarLayout': 'LinearLayout',
                   'CollapsingToolbarLayout': 'FrameLayout', 'CardView': 'FrameLayout', 'Toolbar': 'ViewGroup'}


def superclass(cls):
    """The simple or full name of cls's superclass, from its source (src, stubs) or FRAMEWORK_SUPER."""
    for root in JAVA:
        f = os.path.join(root, cls.replace('.', '/') + '.java')
        if '.' in cls and os.path.exists(f):
            m = re.search(r'class\s+%s\b[^{]*?\bextends\s+([\w.]+)' % re.escape(SHORT(cls)), open(f, encoding='utf-8').read())
            if m:
                sup = imported(f, m.group(1))
                if '.' not in sup:  # same package
                    same = os.path.join(os.path.dirname(f), sup + '.java')
                    if os.path.exists(same):
                        sup = cls.rsplit('.', 1)[0] + '.' + sup
                return sup
            return None
    return FRAMEWORK_SUPER.get(SHORT(cls))


def is_sub(a, b):
    """Whether class a is b or extends it (compared by full name, or by simple name where one is simple)."""
    seen = 0
    while a and seen < 20:
        if a == b or (('.' not in a or '.' not in b) and SHORT(a) == SHORT(b)):
            return True
        a = superclass(a)
        seen += 1
    return False


def imported(javafile, simple):
    if '.' in simple or simple in ('View',):
        return simple
    t = open(javafile, encoding='utf-8').read()
    m = re.search(r'import ([\w.]+\.%s);' % re.escape(simple), t)
    if m:
        return m.group(1)
    base = re.search(r'extends (\w+)', t)
    if base:
        d = os.path.dirname(javafile)
        bf = os.path.join(d, base.group(1) + '.java')
        if os.path.exists(bf):
            m = re.search(r'import ([\w.]+\.%s);' % re.escape(simple), open(bf, encoding='utf-8').read())
            if m:
                return m.group(1)
    return simple


# ---------------------------------------------------------------- layout parameters and output
def kind(v):
    s = v.short
    if v.include:
        return 'leaf'
    if s in CONSTRAINT:
        return 'constraint'
    if s in RELATIVE:
        return 'relative'
    if s in LINEAR:
        return 'linear'
    if s in FRAME:
        return 'frame'
    if s in SINGLE:
        return 'single'
    if s == 'CoordinatorLayout':
        return 'coordinator'
    if s == 'SwipeRevealLayout':
        return 'swipe'
    if s == 'Toolbar':
        return 'toolbar'
    return 'leaf'


def restructure(v, spec, fill):
    """Gives single-child containers one child and frames/coordinators a stacking wrapper."""
    k = kind(v)
    kids = v.children
    overlay = spec.get('overlay', {})
    nowrap = spec.get('nowrap', False) or getattr(v, 'merge', False)  # a merge's views are siblings
    if (k == 'single' and len(kids) > 1) or (k in ('frame', 'coordinator') and not nowrap and
                                             len([c for c in kids if c.key not in overlay and not c.include]) > 1):
        keep = [c for c in kids if c.key in overlay or c.include or
                (k == 'coordinator' and c.short == 'AppBarLayout')]
        move = [c for c in kids if c not in keep]
        w = V('android.support.v7.widget.LinearLayoutCompat')
        w.children = move
        for c in move:
            c.parent = w
        w.parent = v
        pos = kids.index(move[0])
        v.children = [c for c in kids if c in keep]
        v.children.insert(min(pos, len(v.children)), w)
    for c in v.children:
        restructure(c, spec, fill)


def is_big(v):
    return v.short in BIG or (v.short == 'LinearLayoutCompat' and v.key is None)


def params(v, parent, pk, spec, fill, name, prev, nxt, has_big, horiz):
    """layout_width/height and position attributes of v inside a parent of kind pk."""
    s = v.short
    a = collections.OrderedDict()
    w, h = 'match_parent', 'wrap_content'
    vid = v.id or ''
    big = s in BIG or (v.cls == 'android.support.v7.widget.LinearLayoutCompat' and v.key is None and any(
        is_big(c) or c.short in BIG for c in v.children))
    if s in IMAGES and not v.children:
        w = h = '48dp'
        if BIG_IMAGE.search(vid):
            w, h = 'match_parent', '160dp'
        elif v.short in ('CircleImageView', 'RoundImageView'):
            w = h = '56dp'
    elif s in TEXTS or s in EDITS:
        w = 'match_parent'
    elif s == 'View':
        h = '1dp' if re.search(r'line|divider|lin\d', vid) else '24dp'
    elif s in TABS:
        h = '48dp'
    elif s in FIXED_H:
        h = FIXED_H[s]
    elif s == 'SideBar':
        w, h = '24dp', 'match_parent'
    elif s == 'Guideline':
        w = h = 'wrap_content'
    elif s == 'Group':
        w = h = 'wrap_content'
    if big:
        h = 'wrap_content'
        if fill:
            if pk == 'linear' and not horiz:
                h = '0dp'
                a['android:layout_weight'] = '1'
            elif pk == 'constraint':
                h = '0dp'
            elif pk in ('frame', 'single', 'coordinator', 'swipe', 'root'):
                h = 'match_parent'
        if s in ('WebView',):
            h = 'wrap_content' if not fill else h
    if horiz and pk == 'linear':
        if not (s in IMAGES and w != 'match_parent') and s not in ('View', 'Group', 'Guideline'):
            w = '0dp'
            a['android:layout_weight'] = '1'
        elif w == 'match_parent':
            w = 'wrap_content'
    if pk == 'constraint':
        if s == 'Guideline':
            a['android:orientation'] = 'vertical'
            a['app:layout_constraintGuide_percent'] = '0.5'
        elif s != 'Group':
            if w == 'match_parent':
                w = '0dp'
            a['app:layout_constraintStart_toStartOf'] = 'parent'
            a['app:layout_constraintEnd_toEndOf'] = 'parent'
            a['app:layout_constraintTop_toBottomOf' if prev else 'app:layout_constraintTop_toTopOf'] = \
                ('@+id/' + prev) if prev else 'parent'
            if fill and has_big:
                a['app:layout_constraintBottom_toTopOf' if nxt else 'app:layout_constraintBottom_toBottomOf'] = \
                    ('@+id/' + nxt) if nxt else 'parent'
                if not prev:
                    a['app:layout_constraintVertical_chainStyle'] = 'spread_inside'
    elif pk == 'relative' and prev and horiz:
        a['android:layout_toRightOf'] = '@+id/' + prev
        a['android:layout_centerVertical'] = 'true'
        w = 'wrap_content'
    elif pk == 'relative' and prev:
        a['android:layout_below'] = '@+id/' + prev
    elif pk == 'swipe':
        w, h = ('wrap_content', 'match_parent') if parent.children.index(v) == 0 else ('match_parent', 'wrap_content')
    elif pk == 'toolbar':
        w = 'wrap_content'
        if s in IMAGES or set(vid.split('_')) & BUTTON_WORDS:
            a['android:layout_gravity'] = 'end'
    if v.skey in spec.get('overlay', {}):
        g = spec['overlay'][v.skey]
        if g:
            a['android:layout_gravity'] = g
        if s == 'View':
            w = h = 'match_parent'
    if pk == 'coordinator' and v.cls == 'android.support.v7.widget.LinearLayoutCompat' and v.key is None and \
            any(c.short == 'AppBarLayout' for c in parent.children):
        a['app:layout_behavior'] = '@string/appbar_scrolling_view_behavior'
    return w, h, a


AUTO_ID = {}


def anchor_id(name, v):
    if not v.id:
        n = AUTO_ID.setdefault(name, [0])
        n[0] += 1
        v.id = '%s_v%d' % (name, n[0])
        v.auto = True
    return v.id


def emit(name, v, parent, spec, fill, out, depth, attrs):
    ind = '    ' * depth
    tagname = 'include' if v.include else v.cls
    a = collections.OrderedDict()
    if depth == 0:
        a['xmlns:android'] = 'http://schemas.android.com/apk/res/android'
        a['xmlns:app'] = 'http://schemas.android.com/apk/res-auto'
    if v.include:
        a['layout'] = '@layout/' + v.include
    if v.id:
        a['android:id'] = '@+id/' + v.id
    a.update(attrs)
    if v.tag:
        a['android:tag'] = v.tag
    s = v.short
    k = kind(v)
    vid = v.id or ''
    if k in ('linear',) and s != 'AppBarLayout':
        horiz = v.skey in spec.get('h', ()) or (depth == 0 and 'root' in spec.get('h', ()))
        a['android:orientation'] = 'horizontal' if horiz else 'vertical'
        if horiz:
            a['android:gravity'] = 'center_vertical'
    if s in IMAGES and not v.include and not v.children and ICON_BUTTON.search(vid) and not BIG_IMAGE.search(vid):
        a['android:src'] = '@drawable/ic_placeholder_button'
        a['android:scaleType'] = 'centerInside'
    elif s in IMAGES and not v.include:
        a['android:scaleType'] = 'centerCrop'
        if s in ('CircleImageView', 'RoundImageView') or (re.search(r'avatar|head', vid) and not BIG_IMAGE.search(vid)):
            a['android:src'] = '@drawable/ic_v6_default_header'  # an avatar until the code loads one
    if s == 'View' and re.search(r'line|divider|lin\d', vid):
        a['android:background'] = '@color/divider'
    if s in EDITS:
        a['android:minHeight'] = '48dp'
    word = None if getattr(v, 'auto', False) or s not in TEXTS else button_string(vid)
    if word:
        if vid in PLAIN_WORDS:
            a['android:gravity'] = 'center'
        elif s not in ('CheckBox', 'RadioButton') and not vid.endswith('_label'):
            a['android:minHeight'] = '40dp'
            a['android:gravity'] = 'center'
            if s not in ('AppCompatButton', 'Button'):  # a text that acts as a button: its states in colour
                a['android:background'] = '@drawable/selector_button'
                a['android:textColor'] = '@color/selector_button_text'
                a['android:paddingLeft'] = a['android:paddingRight'] = '12dp'
        a['android:text'] = '@string/' + word
    if vid == 'topUpOtherEdit' or vid == 'tx_top_up_other_label':
        a['android:inputType'] = 'numberDecimal'
    if vid == 'delete' and s in TEXTS:  # the swipe-revealed delete action: white on red
        a['android:background'] = '@color/colorAccent'
        a['android:textColor'] = '#FFFFFFFF'
        a['android:paddingLeft'] = a['android:paddingRight'] = '20dp'
    if s == 'OrderOperateTextView':  # an outlined action button that sets its own text
        a['android:layout_width'] = 'wrap_content'
        a['android:paddingLeft'] = a['android:paddingRight'] = '12dp'
        a['android:paddingTop'] = a['android:paddingBottom'] = '6dp'
        a['android:gravity'] = 'center'
        a['android:background'] = '@drawable/bg_outline_button'
        a['android:textColor'] = '@color/colorAccent'
    if s == 'CustomRatingBar':
        a['android:layout_width'] = 'wrap_content'
    if vid == 'emoticonPanel':
        a['android:visibility'] = 'gone'
    if s == 'Group' and vid in spec.get('groups', {}):
        ids = [anchor_id(name, find(v.parent, key) or find_root(v, key)) for key in spec['groups'][vid]]
        a['app:constraint_referenced_ids'] = ','.join(ids)
    if s in ('RecyclerView', 'HeaderAndFooterRecyclerView', 'FriendRecyclerView', 'MediaListView'):
        a.setdefault('app:layoutManager', 'android.support.v7.widget.LinearLayoutManager')
    if v.short == 'Toolbar':
        a['app:navigationIcon'] = '@drawable/ic_left_back'
    if s in ('MainBottomView',):
        n = int(v.tag.split('_')[1]) if v.tag else 0
        a['app:mbv_icon'] = '@drawable/selector_main_tab'
        a['app:mbv_text'] = '@string/main_tab_%d' % n
    if s == 'NormalItemView':
        a['app:nv_start_title'] = '@string/' + button_string(vid, True)
    row = spec.get('rows', {}).get(v.skey)
    if row and not getattr(v, 'row_done', False):
        v.row_done = True
        logo, text, end = [find(v, row[0]), row[1], find(v, row[2])]
        key = 'label_%s_%s' % (name, vid)
        STRINGS[key] = text
        t = V('TextView')
        t.parent, t.row_text, t.row_logo = v, key, logo.id
        v.children = [logo, t, end]
        logo.row_pos, end.row_pos = 'start', 'end'
        a['android:layout_height'] = '56dp'
        a['android:clickable'] = 'true'
        a['android:background'] = '?attr/selectableItemBackground'
    if getattr(v, 'row_text', None):
        a.pop('android:layout_below', None)
        a['android:layout_width'] = 'wrap_content'
        a['android:layout_toRightOf'] = '@+id/' + v.row_logo
        a['android:layout_centerVertical'] = 'true'
        a['android:layout_marginLeft'] = '12dp'
        a['android:text'] = '@string/' + v.row_text
        a['android:textColor'] = '@color/text_primary'
    if getattr(v, 'row_pos', None):
        a.pop('android:layout_below', None)
        a['android:layout_width'] = a['android:layout_height'] = '32dp'
        a['android:layout_centerVertical'] = 'true'
        a['android:layout_marginLeft' if v.row_pos == 'start' else 'android:layout_marginRight'] = '16dp'
        a['android:layout_alignParentLeft' if v.row_pos == 'start' else 'android:layout_alignParentRight'] = 'true'
        if v.row_pos == 'end':
            a['android:src'] = '@drawable/ic_check_on'
    if v.skey in spec.get('label', {}) and not v.children:
        key = 'label_%s_%s' % (name, vid)
        STRINGS[key] = spec['label'][v.skey]
        t = V('TextView')
        t.parent = v
        t.label = key
        v.children = [t]
    if getattr(v, 'label', None):
        a['android:padding'] = '8dp'
        a['android:text'] = '@string/' + v.label
        a['android:textColor'] = '#FFFFFFFF'
        a['android:background'] = '@drawable/bg_btn_blue'
    a.update(spec.get('attrs', {}).get(v.skey, {}))
    line = ind + '<' + tagname
    items = list(a.items())
    if len(items) <= 2 and not v.children:
        out.append(line + ''.join(' %s="%s"' % (x, escape(y, {'"': '&quot;'})) for x, y in items) + ' />')
        return
    out.append(line)
    for i, (x, y) in enumerate(items):
        out.append(ind + '    %s="%s"' % (x, escape(y, {'"': '&quot;'})) + ('' if i < len(items) - 1 else (' />' if not v.children else '>')))
    if not v.children:
        return
    out.append('')
    emit_children(name, v, spec, fill, out, depth)
    out.append(ind + '</' + tagname + '>')


def find(p, key):
    if p is None:
        return None
    for c in p.children:
        if c.key == key or getattr(c, 'wname', None) == key:
            return c
        r = find(c, key)
        if r:
            return r
    return None


def find_root(v, key):
    while v.parent is not None:
        v = v.parent
    return find(v, key)


def emit_children(name, v, spec, fill, out, depth, pk=None):
    pk = pk or kind(v)
    horiz = v.skey in spec.get('h', ()) or (v.parent is None and 'root' in spec.get('h', ()))
    kids = v.children
    chain = [c for c in kids if c.short not in ('Group', 'Guideline')]
    has_big = any(c.short in BIG or (c.cls == 'android.support.v7.widget.LinearLayoutCompat' and c.key is None)
                  for c in chain)
    # a child fills only when its parent does (screen) and the parent is not a row or a scroll view
    child_fill = fill and not horiz and v.short not in ('NestedScrollView', 'ScrollView', 'ExpansionLayout')
    for c in kids:
        prev = nxt = None
        if pk in ('constraint', 'relative') and c in chain:
            i = chain.index(c)
            if i > 0:
                prev = anchor_id(name, chain[i - 1])
            if i + 1 < len(chain) and pk == 'constraint' and fill and has_big:
                nxt = anchor_id(name, chain[i + 1])
        w, h, a = params(c, v, pk, spec, child_fill, name, prev, nxt, has_big, horiz)
        a2 = collections.OrderedDict([('android:layout_width', w), ('android:layout_height', h)])
        a2.update(a)
        emit(name, c, v, spec, child_fill and (h in ('0dp', 'match_parent')), out, depth + 1, a2)


STRINGS = collections.OrderedDict()


BUTTON_WORDS = {'btn', 'button', 'commit', 'cancel', 'submit', 'send', 'logout', 'copy', 'copy1', 'copy2', 'buy',
                'agree', 'save', 'delete', 'register', 'forward', 'report', 'chat', 'pay', 'select', 'publish',
                'close', 'follow', 'attention', 'sure', 'share', 'get'}
WORDS = {'order_book_add': '+', 'order_book_sub': '-', 'sure_book_order': 'Book', 'sure_pay_order': 'Pay',
         'payment_pay': 'Pay', 'dynamic_publish': 'Publish', 'dynamic_close': 'Close', 'feed_back_send': 'Send',
         'user_save': 'Save', 'copy1': 'Copy', 'copy2': 'Copy', 'wx_pay': 'WeChat Pay', 'ali_pay': 'Alipay',
         'circle_share': 'Moments', 'wx_share': 'WeChat', 'qq_share': 'QQ', 'wb_share': 'Weibo', 'tx_qq_label': 'QQ',
         'tx_wx_label': 'WeChat', 'btn_add_all_bottom': 'Add all', 'rank_one_attention': 'Follow',
         'rank_two_attention': 'Follow', 'rank_three_attention': 'Follow', 'btn_invitation_register': 'Register',
         'txt_invitation_btn': 'Invite', 'get_code': 'Get code', 'tx_user_id_label': 'User ID',
         'cream_chat': 'Chat', 'follow_topic_theme': 'Follow', 'item_wifi_4g_setting': 'Wi-Fi and 4G',
         'item_wifi_setting': 'Wi-Fi only', 'item_wifi_close': 'Off', 'btn_vip': 'VIP', 'btn_add_fb': 'Add',
         'evaluate_commit': 'Submit', 'order_operate_cancel': 'Cancel', 'payment_ali_pay': 'Alipay',
         'payment_wx': 'WeChat Pay', 'item_rank_follow': 'Follow', 'share_txt': 'Share to',
         'check_transpond_content': 'Also forward', 'vector_btn': None, 'tv_follow': None,
         'order_status_sure': 'Pending', 'order_status_service': 'To serve', 'order_status_doing': 'In service',
         'order_status_finish': 'Done', 'sex_man': 'Male', 'sex_lady': 'Female'}
# words that are plain labels, not buttons
PLAIN_WORDS = {'order_status_sure', 'order_status_service', 'order_status_doing', 'order_status_finish'}
NO_WORD = {'title', 'tip', 'time', 'count', 'text', 'content', 'desc', 'name', 'number', 'value'}


def button_string(vid, force=False):
    """A string resource with a word for a button or a fixed label that has no text in code, else None."""
    toks = set(vid.lower().split('_'))
    if not force and vid not in WORDS and not vid.endswith('_label') and (not toks & BUTTON_WORDS or toks & NO_WORD):
        return None
    if vid in WORDS and WORDS[vid] is None:
        return None
    key = 'label_' + re.sub(r'[^a-z0-9_]', '_', vid.lower())
    words = WORDS.get(vid)
    if words is None:
        words = re.sub(r'^(btn|tx|txt|img|rcy|rc|item)_', '', vid)
        words = re.sub(r'_(btn|button|label|layout)$', '', words)
        words = re.sub(r'_+', ' ', words).strip()
        words = words[:1].upper() + words[1:]
    STRINGS[key] = words
    return key


MERGE_PARENT = {'input_box_layout': ('linear', True)}  # merge -> kind of the view it is inflated into


def assign_ids(name, v, spec, pk=None):
    """Ids for every view a ConstraintLayout chain, a RelativeLayout or a Group refers to (before output)."""
    pk = pk or kind(v)
    for c in v.children:
        if pk in ('constraint', 'relative') and c.short not in ('Group', 'Guideline'):
            anchor_id(name, c)
        if c.short == 'Group' and c.id in spec.get('groups', {}):
            for key in spec['groups'][c.id]:
                anchor_id(name, find(v, key) or find_root(c, key))
        assign_ids(name, c, spec)


def write(name, root, spec, fill):
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    AUTO_ID.pop(name, None)
    if getattr(root, 'merge', False):
        # <merge>: the root row is the first top-level child, the other top-level views follow it
        top = V(root.cls, root.id, root.tag)
        m = V('merge')
        kids = [top] + root.children
        for c in kids:
            c.parent = m
        m.children = kids
        pk, horiz = MERGE_PARENT.get(name, ('constraint', False))
        if horiz:
            spec = dict(spec, h=set(spec.get('h', ())) | {None})
        assign_ids(name, m, spec, pk)
        out.append('<merge xmlns:android="http://schemas.android.com/apk/res/android"')
        out.append('    xmlns:app="http://schemas.android.com/apk/res-auto">')
        out.append('')
        emit_children(name, m, spec, False, out, 0, pk=pk)
        out.append('</merge>')
    else:
        w, h = 'match_parent', 'match_parent' if fill else 'wrap_content'
        if spec.get('height'):
            h = spec['height']
        a = collections.OrderedDict([('android:layout_width', w), ('android:layout_height', h)])
        if root.short in TEXTS and not root.children:
            a['android:minHeight'] = '40dp'
            a['android:padding'] = '8dp'
        assign_ids(name, root, spec)
        emit(name, root, None, spec, fill or bool(spec.get('height')), out, 0, a)
    text = '\n'.join(out) + '\n'
    with open(os.path.join(OUT, name + '.xml'), 'w', encoding='utf-8') as f:
        f.write(text)


def state_layout(name):
    key = 'state_text_' + name
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:layout_width="match_parent"\n'
            '    android:layout_height="match_parent"\n'
            '    android:gravity="center"\n'
            '    android:orientation="vertical">\n\n'
            '    <ImageView\n'
            '        android:layout_width="64dp"\n'
            '        android:layout_height="64dp"\n'
            '        android:src="@drawable/ic_placeholder_state" />\n\n'
            '    <TextView\n'
            '        android:layout_width="wrap_content"\n'
            '        android:layout_height="wrap_content"\n'
            '        android:layout_marginTop="8dp"\n'
            '        android:text="@string/%s"\n'
            '        android:textColor="@color/text_secondary" />\n'
            '</LinearLayout>\n') % key


def jz_layout(extra):
    std = glob.glob('target/aar-x/cn.jzvd.jiaozivideoplayer/res/layout/jz_layout_std.xml')
    if not std:
        raise SystemExit('run mvn generate-sources first (jzvd AAR not unpacked)')
    t = open(std[0], encoding='utf-8').read()
    if extra:
        i = t.rstrip().rfind('</RelativeLayout>')
        t = t[:i] + extra + t[i:]
    return t


VIDEO_ITEM_EXTRA = '''
    <!-- the video feed item's own views over the player (VideoItemPlayController looks them up) -->
    <LinearLayout
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:layout_above="@id/layout_bottom"
        android:orientation="vertical">

        <com.ralrora.v6.component.item.ItemContentHeaderView
            android:id="@+id/item_top"
            android:layout_width="match_parent"
            android:layout_height="wrap_content" />

        <TextView
            android:id="@+id/tx_content"
            android:layout_width="match_parent"
            android:layout_height="wrap_content"
            android:textColor="#ffffff" />

        <LinearLayout
            android:layout_width="match_parent"
            android:layout_height="48dp"
            android:gravity="center_vertical"
            android:orientation="horizontal">

            <android.support.v7.widget.AppCompatTextView
                android:id="@+id/follow"
                android:layout_width="0dp"
                android:layout_height="wrap_content"
                android:layout_weight="1"
                android:gravity="center"
                android:text="@string/label_follow"
                android:textColor="#ffffff" />

            <android.support.v7.widget.AppCompatTextView
                android:id="@+id/yay_btn"
                android:layout_width="0dp"
                android:layout_height="wrap_content"
                android:layout_weight="1"
                android:gravity="center"
                android:text="@string/label_yay"
                android:textColor="#ffffff" />

            <com.ralrora.v6.component.button.ScalabilityTextView
                android:id="@+id/index_item_like"
                android:layout_width="0dp"
                android:layout_height="wrap_content"
                android:layout_weight="1"
                android:gravity="center"
                android:textColor="#ffffff" />

            <android.support.v7.widget.AppCompatTextView
                android:id="@+id/index_item_comment_count"
                android:layout_width="0dp"
                android:layout_height="wrap_content"
                android:layout_weight="1"
                android:gravity="center"
                android:textColor="#ffffff" />

            <android.support.v7.widget.AppCompatImageView
                android:id="@+id/index_item_share"
                android:layout_width="48dp"
                android:layout_height="48dp"
                android:scaleType="centerInside"
                android:src="@drawable/ic_share" />
        </LinearLayout>
    </LinearLayout>
'''

PLAIN = {
    'view_main_bottom': '''<?xml version="1.0" encoding="utf-8"?>
<!-- inflated into MainBottomView: the tab's text (icon above it, set by MainBottomView) and its unread marker -->
<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="wrap_content">

    <android.support.v7.widget.AppCompatTextView
        android:id="@+id/mainbottom_tv_text"
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:gravity="center"
        android:maxLines="1"
        android:padding="4dp"
        android:textColor="@color/selector_main_tab_text"
        android:textSize="12sp" />

    <android.support.v7.widget.AppCompatImageView
        android:id="@+id/img_un_read_count"
        android:layout_width="10dp"
        android:layout_height="10dp"
        android:layout_gravity="top|end"
        android:layout_margin="4dp"
        android:src="@drawable/point1"
        android:visibility="gone" />
</FrameLayout>
''',
    'item_normal_layout': '''<?xml version="1.0" encoding="utf-8"?>
<!-- inflated into NormalItemView (a RelativeLayout): start title left, end title right -->
<merge xmlns:android="http://schemas.android.com/apk/res/android">

    <android.support.v7.widget.AppCompatTextView
        android:id="@+id/start_title"
        android:layout_width="wrap_content"
        android:layout_height="wrap_content"
        android:layout_alignParentStart="true"
        android:layout_alignParentLeft="true"
        android:layout_centerVertical="true"
        android:minHeight="48dp"
        android:gravity="center_vertical"
        android:padding="8dp"
        android:textColor="@color/text_primary" />

    <android.support.v7.widget.AppCompatTextView
        android:id="@+id/end_title"
        android:layout_width="wrap_content"
        android:layout_height="wrap_content"
        android:layout_alignParentEnd="true"
        android:layout_alignParentRight="true"
        android:layout_centerVertical="true"
        android:drawablePadding="4dp"
        android:padding="8dp"
        android:textColor="@color/selector_checked_text" />
</merge>
''',
    'list_foot_loading': '''<?xml version="1.0" encoding="utf-8"?>
<!-- LoadMoreFooter's footer: a small spinner -->
<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="48dp"
    android:gravity="center"
    android:orientation="horizontal">

    <ProgressBar
        android:layout_width="24dp"
        android:layout_height="24dp" />
</LinearLayout>
''',
    'activity_wonderful_moment': '''<?xml version="1.0" encoding="utf-8"?>
<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="match_parent" />
''',
    'module_yay_item_comment_tag_layout': '''<?xml version="1.0" encoding="utf-8"?>
<android.support.v7.widget.AppCompatTextView xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="wrap_content"
    android:layout_height="wrap_content"
    android:layout_margin="4dp"
    android:background="@drawable/selector_tag"
    android:paddingLeft="10dp"
    android:paddingTop="4dp"
    android:paddingRight="10dp"
    android:paddingBottom="4dp"
    android:textColor="@color/selector_tag_text" />
''',
}
PLAIN['module_yay_item_evaluate_tag_layout'] = PLAIN['module_yay_item_comment_tag_layout']
# layouts no binding names and the TSV lacks, asked for by other areas (../brief/res-needs-*.txt)
EXTRA_PLAIN = {
    'im_activity_chat': '''<?xml version="1.0" encoding="utf-8"?>
<!-- ChatActivity (com.ralrora.im.chat): toolbar, the message list, an input bar -->
<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    xmlns:app="http://schemas.android.com/apk/res-auto"
    android:layout_width="match_parent"
    android:layout_height="match_parent"
    android:orientation="vertical">

    <android.support.v7.widget.Toolbar
        android:id="@+id/chat_toolbar"
        android:layout_width="match_parent"
        android:layout_height="?attr/actionBarSize"
        app:navigationIcon="@drawable/ic_left_back" />

    <android.support.v7.widget.RecyclerView
        android:id="@+id/chat_message_list"
        android:layout_width="match_parent"
        android:layout_height="0dp"
        android:layout_weight="1" />

    <LinearLayout
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:gravity="center_vertical"
        android:orientation="horizontal"
        android:padding="8dp">

        <com.ralrora.v6.view.ChatEditText
            android:id="@+id/chat_input"
            android:layout_width="0dp"
            android:layout_height="wrap_content"
            android:layout_weight="1"
            android:hint="@string/chat_input_hint"
            android:imeOptions="actionSend"
            android:inputType="text"
            android:minHeight="48dp" />

        <TextView
            android:id="@+id/chat_send"
            android:layout_width="wrap_content"
            android:layout_height="wrap_content"
            android:clickable="true"
            android:gravity="center"
            android:minHeight="40dp"
            android:padding="8dp"
            android:text="@string/label_send" />
    </LinearLayout>
</LinearLayout>
''',
}
PLAIN['video_layout_standard'] = lambda: jz_layout('')
PLAIN['video_item_standard'] = lambda: jz_layout(VIDEO_ITEM_EXTRA)
for _s in STATE:
    PLAIN[_s] = state_layout(_s)


def main():
    lays = read_tsv()
    code = code_tables()
    if '--check' in sys.argv:
        for name in lays:
            if name in code and code[name][1]:
                ids = set(code[name][2])
                tsv = {re.sub(r'.*@\+id/', '', r[1]) for r in lays[name]['rows']}
                miss = ids - tsv
                if miss:
                    print(name, 'code ids not in TSV:', sorted(miss))
            elif name in code:
                print(name, 'binding class', code[name][0], 'not found')
        return
    os.makedirs(OUT, exist_ok=True)
    for name, info in lays.items():
        if name in PLAIN:
            t = PLAIN[name]
            t = t() if callable(t) else t
            if name in STATE:
                STRINGS['state_text_' + name] = None
            open(os.path.join(OUT, name + '.xml'), 'w', encoding='utf-8').write(t)
            continue
        spec = SPEC.get(name, {})
        fill = not WRAP_ROOT.match(name)
        root = build(name, info, code)
        restructure(root, spec, fill)
        write(name, root, spec, fill)
    # strings the generated layouts name (button words); res/values/strings_layouts.xml
    for name, t in EXTRA_PLAIN.items():
        open(os.path.join(OUT, name + '.xml'), 'w', encoding='utf-8').write(t)
    STRINGS['label_send'] = 'Send'
    STRINGS['label_search'] = 'Search'
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- written by tools/gen-layouts.py: words on buttons and labels that have none in code -->',
             '<resources>']
    for k, v in STRINGS.items():
        if v is not None:
            lines.append('    <string name="%s">%s</string>' % (k, escape(v).replace("'", "\\'")))
    lines.append('</resources>')
    open('src/main/res/values/strings_layouts.xml', 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
    print('wrote %d layouts' % (len(lays) + len(EXTRA_PLAIN)))


if __name__ == '__main__':
    main()
