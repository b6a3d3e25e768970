#!/usr/bin/env python3
"""Writes the placeholder drawables the code and the layouts name (src/main/res/drawable*): one solid shape
each (XML), a small solid PNG where the code needs a bitmap, selectors whose states differ in colour.
Colours tell kinds apart (avatars grey, VIP gold, SVIP purple, like red, female pink, male blue ...).
Drawables the AARs provide (jz_*) are not written. Usage: python3 tools/gen-drawables.py"""
import os, re, subprocess, zlib, struct, glob

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
D = 'src/main/res/drawable'
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def shape(color, size='24dp', oval=False, corner=None, height=None, stroke=None):
    w, h = (size, height or size)
    s = HEAD + '<shape %s android:shape="%s">\n' % (NS, 'oval' if oval else 'rectangle')
    s += '    <solid android:color="%s" />\n' % color
    if corner:
        s += '    <corners android:radius="%s" />\n' % corner
    if stroke:
        s += '    <stroke android:width="1dp" android:color="%s" />\n' % stroke
    s += '    <size android:width="%s" android:height="%s" />\n' % (w, h)
    return s + '</shape>\n'


def selector(states, default):
    s = HEAD + '<selector %s>\n' % NS
    for st, ref in states:
        s += '    <item android:drawable="%s" android:%s="true" />\n' % (ref, st)
    return s + '    <item android:drawable="%s" />\n</selector>\n' % default


def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


GREY, DARK, LIGHT, WHITE = '#FFB0BEC5', '#FF424242', '#FFE0E0E0', '#FFFFFFFF'
ACCENT, BLUE, GREEN, RED, GOLD, PURPLE, ORANGE, PINK, TEAL = ('#FFFF5A5F', '#FF2F80ED', '#FF2E7D32', '#FFE53935',
                                                              '#FFF5A623', '#FF8E44AD', '#FFFB8C00', '#FFFF6FA8',
                                                              '#FF00897B')
PALETTE = ['#FF5C6BC0', '#FF26A69A', '#FFAB47BC', '#FFEF6C00', '#FF8D6E63', '#FF29B6F6', '#FF9CCC65', '#FFEC407A']

X = {  # name -> xml text
    # avatars and default pictures
    'ic_v6_default_header': shape(GREY, '48dp', oval=True),
    'ic_v6_video_user_dealut_header': shape(GREY, '48dp', oval=True),
    'head_other': shape('#FF90A4AE', '48dp', oval=True),
    'bg_v6_default_loading': shape(LIGHT, '48dp'),
    'bg_default_pic': shape(LIGHT, '48dp'),
    'bg_v6_video_dealut': shape(DARK, '48dp'),
    # buttons and backgrounds
    'bg_btn_blue': shape(BLUE, '24dp', corner='4dp'),
    'bg_bind_account': shape('#FFE3F2FD', '24dp', corner='4dp'),
    'bg_mine_bind_account_button': shape(ACCENT, '24dp', corner='4dp'),
    'bg_search': shape('#FFF0F0F0', '36dp', corner='18dp'),
    'bg_video_tag': shape('#99000000', '16dp', corner='8dp'),
    'shape_bg_white': shape(WHITE, '16dp', corner='4dp', stroke=LIGHT),
    'shape_duration_gray_1': shape(LIGHT, '1dp', height='1dp'),
    'bg_mine_video_divider': shape(LIGHT, '8dp', height='8dp'),
    'bg_table_divider': shape(LIGHT, '1dp', height='1dp'),
    'bg_card_common': shape(BLUE, '48dp', corner='6dp'),
    'bg_card_discount': shape(RED, '48dp', corner='6dp'),
    'bg_card_fulldown': shape(ORANGE, '48dp', corner='6dp'),
    'bg_vip_desc': shape(GOLD, '48dp', corner='8dp'),
    'bg_svip_desc': shape(PURPLE, '48dp', corner='8dp'),
    'bg_vip_nomarl': shape(GREY, '48dp', corner='8dp'),
    'ic_item_single_share_bg': shape('#FF37474F', '48dp', corner='6dp'),
    # sex, levels, VIP marks
    'ic_sex_lady': shape(PINK, '12dp', oval=True),
    'ic_sex_man': shape(BLUE, '12dp', oval=True),
    'shape_bg_sex_lady': shape(PINK, '16dp', corner='8dp'),
    'shape_bg_sex_man': shape(BLUE, '16dp', corner='8dp'),
    'shape_bg_cream_level_high': shape(RED, '16dp', corner='8dp'),
    'shape_bg_cream_level_middle': shape(ORANGE, '16dp', corner='8dp'),
    'shape_bg_cream_level_low': shape(GREEN, '16dp', corner='8dp'),
    'ic_vip': shape(GOLD, '20dp', corner='4dp'),
    'ic_svip': shape(PURPLE, '20dp', corner='4dp'),
    'ic_vip_common': shape(GREY, '20dp', corner='4dp'),
    'ic_logo_vip': shape(GOLD, '16dp', corner='3dp'),
    'ic_logo_svip': shape(PURPLE, '16dp', corner='3dp'),
    'ic_logo_play': shape(TEAL, '16dp', corner='3dp'),
    'ic_vip_marking': shape(GOLD, '14dp', corner='3dp'),
    'ic_yay_marking': shape(TEAL, '14dp', corner='3dp'),
    'ic_authentication_enterprise': shape(BLUE, '14dp', oval=True),
    'ic_authentication_person': shape(ORANGE, '14dp', oval=True),
    'ic_bind_status': shape(GREEN, '16dp', oval=True),
    'ic_bind_status_second': shape(GREY, '16dp', oval=True),
    # unread marks: under ten / ten and more
    'point1': shape(RED, '8dp', oval=True),
    'point2': shape(RED, '16dp', height='10dp', corner='5dp'),
    # likes and favourites: off grey, on red / gold
    'ic_video_like': shape(GREY, '24dp', oval=True),
    'ic_video_like_select': shape(RED, '24dp', oval=True),
    'ic_like_off': shape(GREY, '24dp', oval=True),
    'ic_like_on': shape(RED, '24dp', oval=True),
    'ic_fav_off': shape(GREY, '24dp', corner='4dp'),
    'ic_fav_on': shape(GOLD, '24dp', corner='4dp'),
    'drawable_big_like_button_select': selector([('state_selected', '@drawable/ic_like_on'),
                                                 ('state_checked', '@drawable/ic_like_on')], '@drawable/ic_like_off'),
    'drawable_fav_button_select': selector([('state_selected', '@drawable/ic_fav_on'),
                                            ('state_checked', '@drawable/ic_fav_on')], '@drawable/ic_fav_off'),
    # achievement rows: plain grey, top ten gold, win green; pressed/selected darker
    'bg_expansion_normal': shape('#FFF5F5F5', '24dp', corner='4dp'),
    'bg_expansion_normal_on': shape(LIGHT, '24dp', corner='4dp'),
    'bg_expansion_top_ten': shape('#FFFFF3E0', '24dp', corner='4dp'),
    'bg_expansion_top_ten_on': shape('#FFFFE0B2', '24dp', corner='4dp'),
    'bg_expansion_win': shape('#FFE8F5E9', '24dp', corner='4dp'),
    'bg_expansion_win_on': shape('#FFC8E6C9', '24dp', corner='4dp'),
    'ic_achievement_rank_up': shape(GREEN, '12dp'),
    'ic_achievement_rank_down': shape(RED, '12dp'),
    'ic_achievement_top_ten': shape(GOLD, '20dp', oval=True),
    'ic_achievement_win': shape(GREEN, '20dp', oval=True),
    'ic_no_game_data': shape(LIGHT, '48dp', oval=True),
    'ic_single_achievement_tag_lao_ying_b_select': shape('#FF6D4C41', '32dp', corner='6dp'),
    'ic_single_achievement_tag_sha_ren_kuang_mo_select': shape('#FFB71C1C', '32dp', corner='6dp'),
    # tabs and tags
    'ic_tab_on': shape(ACCENT, '24dp', oval=True),
    'ic_tab_off': shape(GREY, '24dp', oval=True),
    'selector_main_tab': selector([('state_selected', '@drawable/ic_tab_on')], '@drawable/ic_tab_off'),
    'bg_tag_on': shape(ACCENT, '16dp', corner='8dp'),
    'bg_tag_off': shape('#FFF0F0F0', '16dp', corner='8dp'),
    'selector_tag': selector([('state_selected', '@drawable/bg_tag_on'), ('state_checked', '@drawable/bg_tag_on')],
                             '@drawable/bg_tag_off'),
    # a setting's check mark: green when selected, an empty grey ring otherwise
    'ic_check_on': shape(GREEN, '20dp', oval=True),
    'ic_check_off': shape('#00000000', '20dp', oval=True, stroke='#FF9E9E9E'),
    'selector_check': selector([('state_selected', '@drawable/ic_check_on')], '@drawable/ic_check_off'),
    # a text used as a button: blue, darker when pressed, accent when selected, grey when disabled
    'bg_button_normal': shape(BLUE, '24dp', corner='4dp'),
    'bg_button_pressed': shape('#FF1B5FBF', '24dp', corner='4dp'),
    'bg_button_selected': shape(ACCENT, '24dp', corner='4dp'),
    'bg_button_disabled': shape(LIGHT, '24dp', corner='4dp'),
    'selector_button': HEAD + '<selector %s>\n' % NS +
        '    <item android:drawable="@drawable/bg_button_disabled" android:state_enabled="false" />\n'
        '    <item android:drawable="@drawable/bg_button_pressed" android:state_pressed="true" />\n'
        '    <item android:drawable="@drawable/bg_button_selected" android:state_selected="true" />\n'
        '    <item android:drawable="@drawable/bg_button_normal" />\n</selector>\n',
    # ways to pay: V-coin gold, WeChat green, Alipay blue
    'ic_pay_v': shape(GOLD, '32dp', oval=True),
    'ic_pay_wx': shape('#FF09BB07', '32dp', oval=True),
    'ic_pay_ali': shape('#FF1677FF', '32dp', oval=True),
    'bg_outline_button': shape(WHITE, '24dp', corner='14dp', stroke=ACCENT),
    # order progress (setImageLevel 0..4): grey to green
    'level_order_status': HEAD + '<level-list %s>\n' % NS + ''.join(
        '    <item android:drawable="@drawable/ic_order_status_%d" android:maxLevel="%d" />\n' % (n, n) for n in range(5))
        + '</level-list>\n',
    # icons of buttons that have no text; placeholder of state layouts
    'ic_placeholder_button': shape('#FF9E9E9E', '24dp', corner='4dp'),
    'ic_placeholder_state': shape(LIGHT, '64dp', oval=True),
    'ic_back_white': shape(WHITE, '24dp', corner='4dp', stroke='#FF9E9E9E'),
    'ic_left_back': shape('#FF616161', '24dp', corner='4dp'),
    'ic_main_item_more_white': shape(WHITE, '24dp', oval=True, stroke='#FF9E9E9E'),
    'ic_player': shape('#CCFFFFFF', '48dp', oval=True, stroke='#FF616161'),
    'ic_visibility_24dp': shape(BLUE, '24dp', oval=True),
    'ic_visibility_off_24dp': shape(GREY, '24dp', oval=True),
}
for st in ('normal', 'top_ten', 'win'):
    X['selector_bg_expansion_' + st] = selector([('state_selected', '@drawable/bg_expansion_%s_on' % st),
                                                 ('state_pressed', '@drawable/bg_expansion_%s_on' % st)],
                                                '@drawable/bg_expansion_' + st)
for i in range(5):
    X['ic_order_status_%d' % i] = shape(['#FFBDBDBD', '#FFFFB74D', '#FFFFA726', '#FF66BB6A', '#FF2E7D32'][i], '24dp',
                                        height='8dp', corner='4dp')
for i in range(9):  # honour ranks 0..8: grey to gold
    X['ic_honor_%d' % i] = shape(['#FFBDBDBD', '#FFA1887F', '#FF8D6E63', '#FF90A4AE', '#FF78909C', '#FF4FC3F7',
                                  '#FF7E57C2', '#FFFFB300', '#FFFF6F00'][i], '32dp', oval=True)
for i, t in enumerate(['fei_mao_tui', 'fu_di_mo', 'he_zi_jing', 'lao_si_ji', 'li_shi_zhen', 'sha_ren_kuang_mo',
                       'xiao_cai_ji', 'zhan_di_ji_zhe']):
    X['ic_all_achievement_share_' + t] = shape(PALETTE[i], '48dp', corner='6dp')
for who, c in (('receiver', '#FF616161'), ('sender', WHITE)):  # voice message animations (AnimationDrawable)
    for n in (1, 2, 3):
        X['ic_voice_%s_%d' % (who, n)] = shape(c, '%ddp' % (6 + 4 * n), height='20dp', corner='2dp')
    X['voice_anim_' + who] = HEAD + '<animation-list %s android:oneshot="false">\n' % NS + ''.join(
        '    <item android:drawable="@drawable/ic_voice_%s_%d" android:duration="300" />\n' % (who, n)
        for n in (1, 2, 3)) + '</animation-list>\n'
# one icon per entry of TextEmojiconList.textEmojis (emoji_1 .. emoji_66, by position), for EmojiMap:
# a circle whose hue steps round the colour wheel so neighbours differ
import colorsys
for i in range(66):
    r, g, b = colorsys.hsv_to_rgb((i * 0.381966) % 1.0, 0.55, 0.95)
    X['emoji_%d' % (i + 1)] = shape('#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255)), '24dp', oval=True)
# bitmaps: NineImageView casts bg_v6_default to BitmapDrawable; Glide decodes ic_topic_default as a Bitmap;
# ic_v6_launcher / ic_v6_logo go to share images and Glide
PNG = {'bg_v6_default': (144, 144, (0xE0, 0xE0, 0xE0)), 'ic_topic_default': (144, 144, (0x5C, 0x6B, 0xC0)),
       'ic_v6_launcher': (144, 144, (0xFF, 0x5A, 0x5F)), 'ic_v6_logo': (144, 144, (0xFF, 0x5A, 0x5F))}


def main():
    code = set()
    for f in glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/java/**/*.java', recursive=True):
        code |= set(re.findall(r'(?<![\w.])(?:[\w.]*\.)?(?<!android\.)R\.drawable\.(\w+)', open(f, encoding='utf-8').read()))
    aar = set()
    for f in glob.glob('target/aar-x/*/R.txt'):
        aar |= {l.split()[2] for l in open(f) if l.split()[1:2] == ['drawable']}
    os.makedirs(D, exist_ok=True)
    os.makedirs(D + '-xxhdpi', exist_ok=True)
    for name, (w, h, rgb) in PNG.items():
        png('%s-xxhdpi/%s.png' % (D, name), w, h, rgb)
    for name in sorted(code - set(X) - set(PNG) - aar):  # any other icon the code names
        X[name] = shape(PALETTE[sum(map(ord, name)) % len(PALETTE)], '24dp', corner='4dp')
    for name, text in X.items():
        if name in aar:
            raise SystemExit(name + ' is an AAR drawable')
        open('%s/%s.xml' % (D, name), 'w', encoding='utf-8').write(text)
    print('wrote %d drawables, %d bitmaps; code names %d' % (len(X), len(PNG), len(code)))


if __name__ == '__main__':
    main()
