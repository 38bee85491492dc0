package com.quarador.cloudcuisine.ui.main;

/**
 * 查看大图，extra url为图片地址或本地路径，点击关闭
 */
public class IamgeShowActivity extends ImagesShowActivity {
}
