#!/usr/bin/env python3
"""Writes the placeholder PNGs of src/main/res/drawable (no art exists for this app).

Each drawable is a small solid shape: one colour per role, selected/on states apart from
normal/off ones, and a short word (3x5 pixel font) on icon buttons that carry no other text.
Also writes the sticker art data.StickerRepository lists: src/main/assets/stickers/<type>/<n>.png.
Run from the project root: python3 tools/placeholders.py
"""
import colorsys
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'res', 'drawable')
STICKERS = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'stickers')

FONT = {  # 3x5 glyphs, rows top to bottom, 3 bits each
    '0': '111101101101111', '1': '010110010010111', '2': '111001111100111', '3': '111001111001111',
    '4': '101101111001001', '5': '111100111001111', '6': '111100111101111', '7': '111001010010010',
    '8': '111101111101111', '9': '111101111001111', 'A': '010101111101101', 'B': '110101110101110',
    'C': '011100100100011', 'D': '110101101101110', 'E': '111100110100111', 'F': '111100110100100',
    'G': '011100101101011', 'H': '101101111101101', 'I': '111010010010111', 'L': '100100100100111',
    'M': '101111111101101', 'N': '110101101101101', 'O': '010101101101010', 'P': '110101110100100',
    'R': '110101110101101', 'S': '011100010001110', 'T': '111010010010010', 'V': '101101101101010',
    'W': '101101111111101', 'X': '101101010101101', 'Y': '101101010010010', ':': '000010000010000',
    '+': '000010111010000', '-': '000000111000000', '<': '001010100010001',
}

GREY, PINK, DARK, WHITE = (0x99, 0x99, 0x99), (0xF4, 0x6F, 0xB5), (0x33, 0x33, 0x33), (0xFF, 0xFF, 0xFF)
NAV_OFF, NAV_ON = (184, 184, 184), (255, 91, 174)


def hue(i, n, s=0.55, v=0.9):
    r, g, b = colorsys.hsv_to_rgb(i / float(n), s, v)
    return int(r * 255), int(g * 255), int(b * 255)


def png(path, w, h, pixels):
    raw = b''.join(b'\0' + bytes(c for px in pixels[y * w:(y + 1) * w] for c in px) for y in range(h))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def draw(name, color, shape='round', size=(32, 32), word=None, ink=WHITE, out=OUT):
    w, h = size
    px = [(0, 0, 0, 0)] * (w * h)
    for y in range(h):
        for x in range(w):
            dx, dy = x - (w - 1) / 2.0, y - (h - 1) / 2.0
            r = min(w, h) / 2.0
            if shape == 'circle':
                inside = dx * dx + dy * dy <= r * r
            elif shape == 'ring':
                inside = (r - 3) ** 2 <= dx * dx + dy * dy <= r * r
            elif shape == 'square':
                inside = max(abs(dx), abs(dy)) <= r * 0.8
            elif shape == 'triangle':
                inside = y >= h * 0.1 and abs(dx) <= (y - h * 0.1) * 0.55
            elif shape == 'diamond':
                inside = abs(dx) + abs(dy) <= r
            elif shape == 'cross':
                inside = min(abs(dx), abs(dy)) <= r * 0.25 and max(abs(dx), abs(dy)) <= r * 0.9
            elif shape == 'round':
                cx, cy = max(abs(dx) - (w / 2.0 - 5), 0), max(abs(dy) - (h / 2.0 - 5), 0)
                inside = cx * cx + cy * cy <= 25
            else:
                inside = True
            if inside:
                px[y * w + x] = color + (255,)
    if word:
        scale = 2 if len(word) * 8 <= w - 2 else 1
        tw, th = (len(word) * 4 - 1) * scale, 5 * scale
        ox, oy = (w - tw) // 2, (h - th) // 2
        for i, ch in enumerate(word):
            bits = FONT[ch]
            for gy in range(5):
                for gx in range(3):
                    if bits[gy * 3 + gx] == '1':
                        for sy in range(scale):
                            for sx in range(scale):
                                px[(oy + gy * scale + sy) * w + ox + (i * 4 + gx) * scale + sx] = ink + (255,)
    png(os.path.join(out, name + '.png'), w, h, px)


def main():
    os.makedirs(OUT, exist_ok=True)
    icon = (48, 48)
    # filter thumbnails: one hue each
    for i in range(1, 19):
        draw('ccd_camera_filter_%d' % i, hue(i - 1, 18), 'rect')
    for i in range(1, 18):
        draw('icon_take_filter%d' % i, hue(i - 1, 17), 'circle')
    for i in range(1, 7):
        draw('icon_camera%d' % i, hue(i - 1, 6, 0.4), 'round')
    for i, n in enumerate(['original', 'fresh', 'bright', 'clear', 'retro']):
        draw('refine_filter_' + n, hue(i, 5, 0.45), 'round')
    # camera controls: grey = off/normal, pink = on/selected
    for state, col in (('off', GREY), ('on', PINK)):
        draw('ccd_camera_flash_' + state, col, 'circle', icon, state.upper())
        draw('ccd_camera_grid_' + state, col, 'circle', icon, 'GRID')
    for suffix, col in (('', GREY), ('_selected', PINK)):
        draw('ccd_camera_timer' + suffix, col, 'circle', icon, 'T')
        for t in '035':
            draw('ccd_camera_timer_%s%s' % (t, suffix), col, 'circle', icon, t + 'S')
    for z in '123':
        draw('icon_take_%sx_n' % z, GREY, 'circle', icon, z + 'X')
        draw('icon_take_%sx_s' % z, PINK, 'circle', icon, z + 'X')
    for n, word in (('11', '1:1'), ('169', '16:9'), ('34', '3:4')):
        draw('icon_take_' + n, DARK, 'round', icon, word)
    for i in range(1, 6):  # beauty types
        draw('icon_meiyan%dn' % i, GREY, 'ring', icon, str(i), GREY)
        draw('icon_meiyan%ds' % i, PINK, 'circle', icon, str(i))
    for i, n in enumerate(['none', 'white', 'thin', 'stereo', 'eye']):
        draw('refine_beauty_%s_normal' % n, GREY, 'ring', icon, str(i), GREY)
        draw('refine_beauty_%s_selected' % n, PINK, 'circle', icon, str(i))
    for n in ['home', 'one_key', 'pet', 'mine']:
        draw('design_nav_%s_normal' % n, NAV_OFF, 'round')
        draw('design_nav_%s_selected' % n, NAV_ON, 'round')
    for n in ['hot', 'selfie', 'couple']:
        draw('refine_tab_%s_unselected' % n, GREY, 'round')
        draw('refine_tab_%s_selected' % n, PINK, 'round')
    # pictures: guides, samples, poses, template covers
    for i in range(1, 4):
        draw('design_guide_%d' % i, hue(i, 6, 0.3), 'rect', (36, 64))
    for i in range(1, 4):
        draw('design_ccd_a%d' % i, hue(0.2 * i, 6, 0.5), 'round', (36, 48))
        draw('design_ccd_b%d' % i, hue(3 + 0.2 * i, 6, 0.5), 'round', (36, 48))
    draw('ccd_sample_a1', (0xC8, 0xA0, 0x80), 'rect', (36, 48))
    draw('ccd_sample_a1_after', (0xE0, 0x90, 0x60), 'rect', (36, 48))
    for i, n in enumerate(['caodi_1', 'caodi_2', 'haibian_1', 'haibian_2', 'jiepai_1', 'jiepai_2', 'cf_1', 'ct_1']):
        draw('pose_' + n, hue(0.25 + i / 40.0, 1, 0.5, 0.4 + i * 0.07), 'rect', (36, 48))
    for i in range(1, 9):  # PoseFragment's "all" tab, looked up by name
        draw('all%d' % i, hue(i - 1, 8, 0.35, 0.8), 'rect', (36, 48))
    for c, base in (('hot', 0), ('selfie', 7), ('couple', 10)):
        for i in range(1, 5):
            draw('template_cover_%s_%d' % (c, i), hue(base + i * 0.3, 12, 0.5), 'round', (36, 48))
    # stickers, album and collage icons
    draw('refine_sticker_default', (0xE6, 0xE6, 0xE6), 'round')
    draw('refine_sticker_vip', (0xE8, 0xB8, 0x30), 'round', icon, 'VIP')
    draw('refine_sticker_mine', PINK, 'round', icon, 'MY')
    draw('refine_sticker_import', DARK, 'round', icon, '+')
    draw('design_pet_add_icon', PINK, 'circle', icon, '+')
    for n, col in (('left_top', (0xE0, 0x40, 0x40)), ('left_bottom', (0x40, 0x90, 0xE0)),
                   ('right_top', (0x40, 0xB0, 0x60)), ('right_bottom', (0xE0, 0x90, 0x20))):
        draw('sticker_icon_' + n, col, 'circle')
    draw('ic_collage_2_image_vertical', DARK, 'round', icon, '2V')
    draw('ic_collage_2_image_horizontal', DARK, 'round', icon, '2H')
    for i in range(6):
        draw('ic_collage_type_3image%d' % i, DARK, 'round', icon, '3-%d' % i)
    for i in range(5):
        draw('ic_collage_type_4image%d' % i, DARK, 'round', icon, '4-%d' % i)
    for n in ['cut', 'rotion', 'filter']:  # xiutu main menu, resolved by name
        draw('icon_menu_' + n, DARK, 'round')
    # layout art for icon buttons the code gives no image
    draw('ph_back', DARK, 'circle', icon, '<')
    draw('ph_close', DARK, 'circle', icon, 'X')
    draw('ph_shutter', WHITE, 'circle', (64, 64))
    draw('ph_button', PINK, 'round', (48, 24))
    # sticker art: one hue family per type folder, shapes apart
    for t, base in ((1, 0.0), (2, 0.33), (3, 0.6)):
        folder = os.path.join(STICKERS, str(t))
        os.makedirs(folder, exist_ok=True)
        for n, shape in enumerate(['circle', 'square', 'triangle', 'diamond', 'ring', 'cross'], 1):
            draw(str(n), hue(base + n * 0.015, 1, 0.5 + n * 0.07), shape, (96, 96), out=folder)


if __name__ == '__main__':
    main()
