/*
 * Concrete subclass that fixes BaseResponse's type argument to RecommendCourseData.
 */
package com.example.module_live.bean.response;

import com.example.module_live.bean.RecommendCourseData;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class RecommentCourseResponse extends BaseResponse<RecommendCourseData> {
}
