/* SHA-1 of a string's UTF-8 bytes, as 40 lower-case hex digits (FIPS 180-4). */
function sha1(text) {
    function rol(x, n) { return (x << n) | (x >>> (32 - n)); }
    var bytes = unescape(encodeURIComponent(text)), l = bytes.length, words = [], w = [], i, t;
    for (i = 0; i < l; i++) { words[i >> 2] |= bytes.charCodeAt(i) << (24 - (i % 4) * 8); }
    words[l >> 2] |= 0x80 << (24 - (l % 4) * 8);
    words[(((l + 8) >> 6) + 1) * 16 - 1] = l * 8;
    var h = [0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0];
    for (var b = 0; b < words.length; b += 16) {
        var a = h.slice();
        for (t = 0; t < 80; t++) {
            w[t] = t < 16 ? (words[b + t] | 0) : rol(w[t - 3] ^ w[t - 8] ^ w[t - 14] ^ w[t - 16], 1);
            var f = t < 20 ? (a[1] & a[2]) | (~a[1] & a[3]) : t < 40 || t >= 60 ? a[1] ^ a[2] ^ a[3]
                : (a[1] & a[2]) | (a[1] & a[3]) | (a[2] & a[3]);
            var k = t < 20 ? 0x5A827999 : t < 40 ? 0x6ED9EBA1 : t < 60 ? 0x8F1BBCDC : 0xCA62C1D6;
            a = [(rol(a[0], 5) + f + a[4] + k + w[t]) | 0, a[0], rol(a[1], 30), a[2], a[3]];
        }
        for (i = 0; i < 5; i++) { h[i] = (h[i] + a[i]) | 0; }
    }
    return h.map(function (x) { return ('0000000' + (x >>> 0).toString(16)).slice(-8); }).join('');
}
